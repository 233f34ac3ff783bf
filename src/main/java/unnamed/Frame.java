package unnamed;

import javax.microedition.lcdui.Image;

/**
 * One cell of an image.
 */
public class Frame {

    public Image image;

    /** Left edge of the cell in the image. */
    public int x;

    public int width, height;

    /**
     * There is no vertical offset: every cell starts at the image's top row.
     */
    public Frame(Image image, int x, int width, int height) {
        this.image = image;
        this.x = x;
        this.width = width;
        this.height = height;
    }
}
