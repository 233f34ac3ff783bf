package unnamed;

import javax.microedition.lcdui.Image;

/**
 * One cell of an image.
 */
public class Frame {

    public Image image;
    public int x, y, width, height;

    public Frame(Image image, int x, int y, int width, int height) {
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
