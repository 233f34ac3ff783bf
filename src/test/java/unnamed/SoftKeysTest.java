/*
 * Checks that soft keys reach the host as canvas commands and that choosing one sends its text id
 * to the front scene.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.device.ui.CommandUI;

public class SoftKeysTest {

    /** The labels of the commands the host shows for the canvas, in the host's order. */
    static Vector commands() {
        // Reads the emulator's command list for the current displayable, so the labels are what
        // the host would show.
        Vector all = Game.display().getCurrentUI().getCommandsUI();
        Vector commands = new Vector();
        for (int i = 0; i < all.size(); i++) {
            commands.addElement(((CommandUI) all.elementAt(i)).getCommand());
        }
        return commands;
    }

    static String labels() {
        StringBuilder s = new StringBuilder();
        for (Object c : commands()) {
            s.append(((Command) c).getLabel()).append(',');
        }
        return s.toString();
    }

    @Test
    public void softKeysAreTheCanvasCommands() throws Exception {
        MainScreen screen = Game.withRecorderInFront();
        assertEquals("Option 5,Option 1,Option 6,Option 4,", labels());
        for (Object c : commands()) {
            // Choosing each command in host order should log one press with that command's text
            // id.
            Game.display().commandAction((Command) c, screen);
        }
        assertEquals("r press 4100,r press 4096,r press 4101,r press 4099,",
                StageManagerTest.taken());

        // With the soft keys hidden, command 5 and setSoftKey 0 should leave no commands; once
        // softKeysEnabled is set, setSoftKey 0 then 6 should leave only OK, with lastKey at 0.
        screen.hideSoftKeys();
        screen.handleCommand(5);
        screen.setSoftKey((byte) 0);
        assertEquals("", labels());
        MainScreen.softKeysEnabled = true;
        screen.setSoftKey((byte) 0);
        screen.setSoftKey((byte) 6);
        assertEquals("OK,", labels());
        assertEquals(0, screen.lastKey);
    }
}
