/*
 * Feeds pointer presses and releases through the display, then checks the key events the stage
 * manager received (read back with StageManagerTest.taken) and the resulting gesture, HUD panel,
 * mode or screen. Each test starts from Game.withRecorderInFront. The mode, screen id and key swap
 * are static, so the @After hook resets them and shows screen 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import main.GameMIDlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TouchTest {

    MainScreen screen;

    @Before
    public void recorderInFront() throws Exception {
        screen = Game.withRecorderInFront();
    }

    @After
    public void backToTheMap() {
        MapScreen.mode = 0;
        Screen.screenId = 0;
        GameMIDlet.swapKeys = false;
        screen.showScreen(0);
    }

    /** A touch as the host gives it to the canvas, then time for the frame loop to take it. */
    static void touch(int x, int y, int toX, int toY) throws InterruptedException {
        Game.display().pointerPressed(x, y);
        Game.display().pointerReleased(toX, toY);
        Thread.sleep(250);
    }

    static void tap(int x, int y) throws InterruptedException {
        touch(x, y, x, y);
    }

    @Test
    public void tapsReachTheFrontScene() throws Exception {
        MapScreen.mode = 3;
        tap(180, 300);
        // In mode 3, a center tap sends only a press of key 21, switches the mode to 10 and leaves
        // the gesture at 0.
        assertEquals("r press 21,", StageManagerTest.taken());
        assertEquals(10, MapScreen.mode);
        assertEquals(0, screen.gesture);

        // An upward drag of 100 pixels gives gesture 1, and a mostly rightward drag gives gesture
        // 4.
        touch(100, 300, 100, 200);
        assertEquals(1, screen.gesture);
        touch(100, 300, 200, 310);
        assertEquals(4, screen.gesture);

        // While Pointer is locked, a tap sends no key event.
        Pointer.setLocked(true);
        tap(20, 620);
        Pointer.setLocked(false);
        assertEquals("", StageManagerTest.taken());
    }

    @Test
    public void hudPanelsStripsAndMiddleOnScreenFour() throws Exception {
        Screen.currentScreen = 2;
        Screen.screenId = 4;
        // On screen 4, each tap picks a panel; only the top-right and center taps send a press
        // without a release.
        int[][] taps = {{320, 60}, {30, 60}, {90, 60}, {20, 300}, {340, 300}, {180, 300}};
        String[] sent = {"r press 27,", "r press 1,r release 1,", "r press 6,r release 6,",
            "r press 2,r release 2,", "r press 5,r release 5,", "r press 21,"};
        int[] panels = {5, 0, 1, 2, 3, 4};
        for (int i = 0; i < taps.length; i++) {
            tap(taps[i][0], taps[i][1]);
            assertEquals(sent[i], StageManagerTest.taken());
            assertEquals(panels[i], Hud.selectedPanel);
        }
    }

    @Test
    public void gridButtonsOnScreenSevenAndBottomThirds() throws Exception {
        Screen.screenId = 7;
        byte[] buttons = {MainScreen.btnGrid10, MainScreen.btnGrid1, MainScreen.btnGrid2,
            MainScreen.btnGrid3, MainScreen.btnGrid4, MainScreen.btnGrid5, MainScreen.btnGrid6,
            MainScreen.btnGrid7, MainScreen.btnGrid8, MainScreen.btnGrid9, MainScreen.btnGrid11};
        // btnGrid10 sends 16, btnGrid1 to btnGrid9 send 17 to 25, and btnGrid11 sends 3.
        int[] keys = {16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 3};
        for (int i = 0; i < buttons.length; i++) {
            tap(MainScreen.buttonX[buttons[i]] + 25, MainScreen.buttonY[buttons[i]] + 25);
            assertEquals("r press " + keys[i] + ",", StageManagerTest.taken());
        }

        tap(20, 620);
        tap(340, 620);
        GameMIDlet.swapKeys = true;
        tap(20, 620);
        // A bottom-left tap releases 27 and a bottom-right tap releases 29; with swapKeys set,
        // bottom-left also releases 29.
        assertEquals("r release 27,r release 29,r release 29,", StageManagerTest.taken());
    }

    @Test
    public void aPendingResetShowsScreenTwoOnce() throws Exception {
        MainScreen.needsReset = true;
        // Running the frames consumes the pending reset: state 2, screen 2, flag cleared.
        Game.frames();
        assertEquals(2, screen.stageManager.getState());
        assertEquals(2, Screen.currentScreen);
        assertEquals(false, MainScreen.needsReset);
    }
}
