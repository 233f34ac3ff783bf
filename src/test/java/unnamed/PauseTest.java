/*
 * Expects that pausing hides the front scene and drops its keys until resume, and that with the
 * pause overlay on, resume keeps the scene hidden until a tap closes the overlay.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class PauseTest {

    @Test
    public void pauseResumeAndThePauseOverlay() throws Exception {
        MainScreen screen = Game.withRecorderInFront();
        Game.midlet().pauseApp();
        // Sent while paused, so the recorder logs no press 5.
        screen.stageManager.sendPress(5);
        Game.midlet().startApp();
        screen.stageManager.sendPress(6);
        assertEquals("r hide true,r hide false,r press 6,", StageManagerTest.taken());
        assertEquals("", SoftKeysTest.labels());

        Game.midlet().pauseApp();
        MainScreen.showingPauseOverlay = true;
        Game.midlet().startApp();
        Image img = Image.createImage(360, 640);
        screen.paint(img.getGraphics());
        // White at (10,10) shows the pause overlay is painted over the scene.
        assertEquals(0xFFFFFF, Game.pixel(img, 10, 10));
        assertEquals("r hide true,", StageManagerTest.taken());

        // The tap closes the overlay, and only then does the scene hear hide false and receive
        // keys again.
        TouchTest.tap(180, 300);
        screen.stageManager.sendPress(7);
        assertEquals(false, MainScreen.showingPauseOverlay);
        assertEquals("r hide false,r press 7,", StageManagerTest.taken());
    }
}
