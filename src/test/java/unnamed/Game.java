package unnamed;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet once in this JVM inside MicroEmulator, without a window, and gives the
 * tests the host's side of it.
 */
class Game {

    static synchronized MainScreen start() throws Exception {
        // The MIDlet is started only once per JVM. The lock keeps parallel callers from starting
        // it twice.
        if (MainScreen.instance == null) {
            // The system class loader lets the tests see the same static fields the game uses.
            Headless.main(new String[] {"--usesystemclassloader", "--device", "touch/device.xml",
                    "main.GameMIDlet"});
        }
        // This also waits when the game is already running, until loading has ended.
        waitFor(() -> MainScreen.instance != null && !MainScreen.instance.loading);
        return MainScreen.instance;
    }

    /** The started game with a recording scene in slot 3 as its front scene. */
    static MainScreen withRecorderInFront() throws Exception {
        MainScreen screen = start();
        screen.stageManager.setScene(3, new StageManagerTest.Recorder("r"));
        screen.showScreen(3);
        // Clears what showing the recorder wrote, so tests see only their own calls.
        StageManagerTest.taken();
        return screen;
    }

    static MIDletAccess midlet() {
        return MIDletBridge.getMIDletAccess();
    }

    static DisplayAccess display() {
        return midlet().getDisplayAccess();
    }

    /** Lets the frame loop run a few frames. */
    static void frames() throws InterruptedException {
        // This is a fixed wait, not a frame count.
        Thread.sleep(300);
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // It tries up to 1000 times every 10 ms, about 10 s, then checks once more.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static int pixel(Image img, int x, int y) {
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Alpha is dropped, so results compare as 0xRRGGBB.
        return rgb[0] & 0xFFFFFF;
    }
}
