package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Loads the game's art from the resources /<id>.png.
 */
public class Assets {

    /**
     * The id becomes the resource name, so 3074 reads "/3074.png". A missing image is rethrown
     * unchecked.
     */
    public static Image image(int id) {
        try {
            return Image.createImage("/" + id + ".png");
        } catch (IOException e) {
            throw new RuntimeException("missing image " + id);
        }
    }

    /** The frames of an image cut into square cells as tall as the image. */
    public static Frame[] load(int id) {
        Image img = image(id);
        int size = img.getHeight();
        // Integer division drops any partial cell. A 100 by 16 image gives 6 frames, and its last
        // 4 columns are ignored.
        Frame[] frames = new Frame[img.getWidth() / size];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new Frame(img, i * size, size, size);
        }
        return frames;
    }

    /** The Hud's art: its panels, top bar and bullet. */
    public static void preload() {
        // The Hud constructor reads these fields, so this must run before any Hud is built.
        Hud.hudPanels = load(3074);
        Hud.topImage = image(3075);
        Hud.bulletImage = image(3076);
    }
}
