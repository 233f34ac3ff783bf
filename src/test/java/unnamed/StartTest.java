/*
 * Checks that Game.start returns a fully loaded MainScreen with the expected layout sizes, the
 * shared stage manager, frame delay, HUD panels and cursor, and that a full paint leaves a set
 * color at the screen center. A second test calls paintBars directly to check which step cells are
 * lit and how stepIndex then moves.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest {

    @Test
    public void loadingBuildsTheGameAndPaintsTheMap() throws Exception {
        MainScreen screen = Game.start();

        assertFalse(screen.loading);
        assertEquals(360, Screen.width);
        assertEquals(16, Screen.topHeight);
        assertEquals(24, Screen.bottomHeight);
        assertSame(screen.stageManager, GameState.stageManager);
        assertEquals(70, screen.mapScreen.timing.frameDelay);
        assertEquals(6, Hud.hudPanels.length);
        assertNotNull(screen.cursor);

        Image img = Image.createImage(360, 640);
        screen.paint(img.getGraphics());
        assertEquals(0x2F5D3A, Game.pixel(img, 180, 320));
    }

    @Test
    public void paintBarsLightsStepIndexCellsAndWraps() throws Exception {
        MainScreen screen = Game.start();
        Image img = Image.createImage(360, 640);
        // Samples row 307, inside the bar cells, which start at x 124 and are 28 pixels apart.
        int y = 320 - 14 + 1;

        screen.stepIndex = 2;
        screen.paintBars(img.getGraphics());
        for (int i = 0; i < 5; i++) {
            assertEquals(i < 2 ? 0xFFFFFF : 0x808080, Game.pixel(img, 124 + 28 * i + 1, y));
        }
        // With stepIndex 2, only cells 0 and 1 are white, and the call then advances the index to
        // 3.
        assertEquals(3, screen.stepIndex);

        screen.stepIndex = 5;
        screen.paintBars(img.getGraphics());
        assertEquals(0xFFFFFF, Game.pixel(img, 124 + 28 * 4 + 1, y));
        // From 5 the index wraps to 0 after painting, while cell 4 reads white.
        assertEquals(0, screen.stepIndex);
    }
}
