/*
 * Expects that after MainScreen.destroy a needsReset flag set later stays set, and that the host
 * no longer reports this MIDlet as current.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import main.GameMIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void destroyReleasesTheFrameLoopAndEndsTheMidlet() throws Exception {
        Game.start();
        MainScreen.destroy();
        Game.frames();
        MainScreen.needsReset = true;
        Game.frames();
        assertEquals(true, MainScreen.needsReset);
        assertNotSame(GameMIDlet.getInstance(), MIDletBridge.getCurrentMIDlet());
    }
}
