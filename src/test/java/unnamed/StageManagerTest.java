/*
 * Drives the running game's StageManager with Recorder scenes that log each callback into one
 * string, so the order of enter, focus, hide, paint and key calls can be compared exactly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StageManagerTest {

    /**
     * Shared with the other test classes through taken(), which returns the log and clears it.
     */
    static StringBuilder log = new StringBuilder();

    /** The test's own Graphics: paints of the running frame loop are not logged. */
    static Graphics g;

    /** A scene that writes each call it gets, with its name, to the log. */
    static class Recorder extends GameState {
        final String name;

        Recorder(String name) {
            this.name = name;
        }

        public void onEnter() {
            log.append(name).append(" enter,");
        }

        public void onFocusChanged(boolean isFront) {
            log.append(name).append(" focus ").append(isFront).append(',');
        }

        public void onHide(boolean isHidden) {
            log.append(name).append(" hide ").append(isHidden).append(',');
        }

        public void onKeyPressed(int keyCode) {
            log.append(name).append(" press ").append(keyCode).append(',');
        }

        public void onKeyReleased(int keyCode) {
            log.append(name).append(" release ").append(keyCode).append(',');
        }

        public void paintBackground(Graphics on) {
            // Logs only painting into the test's own Graphics, because the frame loop paints the
            // same scenes at the same time.
            if (on == g) log.append(name).append(" back,");
        }

        public void paintForeground(Graphics on) {
            if (on == g) log.append(name).append(" fore,");
        }
    }

    static String taken() {
        String s = log.toString();
        log.setLength(0);
        return s;
    }

    @Test
    public void scenesAreJoinedAsTheGameUsesThem() throws Exception {
        MainScreen screen = Game.start();
        StageManager stages = screen.stageManager;
        // Clears whatever startup or earlier tests left in the shared log.
        taken();
        Recorder a = new Recorder("a");
        Recorder b = new Recorder("b");
        Timing fast = new Timing();
        fast.frameDelay = 5;
        stages.setScene(3, a, fast);
        stages.setScene(4, b, null);
        assertEquals(5, a.timing.frameDelay);
        // b keeps its own Timing with the default frameDelay of 10, while a copies 5 from fast.
        assertEquals(10, b.timing.frameDelay);

        g = Image.createImage(10, 10).getGraphics();
        stages.paint(g);
        // Scenes start inactive, so nothing paints.
        assertEquals("", taken());
        stages.setActive(3, true);
        stages.setActive(4, true);
        assertEquals("a enter,b enter,", taken());
        stages.paint(g);
        // Every background comes before any foreground, each in slot order.
        assertEquals("a back,b back,a fore,b fore,", taken());
        a.timing.visible = false;
        stages.paint(g);
        assertEquals("b back,b fore,", taken());

        screen.scene.setScreenIndex(3, false);
        screen.scene.setScreenIndex(4, false);
        assertEquals(4, stages.getState());
        assertEquals(4, Screen.currentScreen);
        // Each setScreenIndex activates the slot and makes it front; the old front loses focus
        // before the new one gains it, and a stays active until showScreen.
        assertEquals("a enter,a focus true,b enter,a focus false,b focus true,", taken());
        screen.showScreen(4);
        taken();
        // showScreen leaves only slot 4 active.
        assertEquals(false, a.active);

        stages.sendPress(7);
        stages.sendRelease(8);
        // With b's timing disabled, the press of 9 is dropped and never delivered later.
        b.timing.enabled = false;
        stages.sendPress(9);
        b.timing.enabled = true;
        assertEquals("b press 7,b release 8,", taken());

        stages.pause();
        // Sent while paused and dropped, so only the two hide calls are logged.
        stages.sendPress(10);
        stages.resume();
        assertEquals("b hide true,b hide false,", taken());
    }
}
