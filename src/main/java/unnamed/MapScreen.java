package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The map scene, shown once loading ends. Its game is not part of these files: it only fills the
 * screen with the map colour.
 */
public class MapScreen extends GameState {

    public static int mode;

    public void paintBackground(Graphics g) {
        g.setColor(0x2F5D3A);
        g.fillRect(0, 0, Screen.width, Screen.height);
    }
}
