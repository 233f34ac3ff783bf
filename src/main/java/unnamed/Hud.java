package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The head-up display scene (stage slot 2): a row of six panels under the top bar, the player's
 * health and the bullet image. Assets.preload() loads its art before it is built.
 */
public class Hud extends GameState {

    public static Image bulletImage, topImage;
    public static Frame[] hudPanels;

    public static int health = 100;

    public static int[] hudX = new int[6];
    public static int[] hudY = new int[6];

    /** Tops of the middle area and of the side strips, below the top bar. */
    public static int hudMidTop, hudSideTop;

    public static int hudMode;

    public static int selectedPanel = -1;

    public Hud() {
        // The screen is split into six equal columns. At width 360 the pitch is 60.
        int pitch = Screen.width / 6;
        for (int i = 0; i < 6; i++) {
            // Each panel is centred in its column. A 40-wide panel at i = 1 gets x = 60 + 10 = 70.
            hudX[i] = i * pitch + (pitch - hudPanels[i].width) / 2;
            // All six panels sit in one row, 4 px below the top bar.
            hudY[i] = topImage.getHeight() + 4;
        }
        // Both areas start 8 px below the bottom of panel 2. hudPanels must hold at least six
        // frames.
        hudMidTop = hudSideTop = hudY[0] + hudPanels[2].height + 8;
    }

    public static void select(int panel) {
        selectedPanel = panel;
    }
}
