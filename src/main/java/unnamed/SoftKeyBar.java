/*
 * Keeps up to four soft-key slots as lcdui Commands on the owner canvas. Each slot keeps the text
 * id it was built from, so commandAction can find the chosen slot by identity and pass that id to
 * the front scene through the stage manager. Labels are read from MainScreen.strings, so that
 * table must be loaded before setKey. The enabled flag decides whether set slots sit on the
 * canvas, and setEnabled adds or removes them all without forgetting them.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Soft keys as lcdui commands on the owner canvas, labelled from MainScreen.strings. Choosing one
 * sends its id to the front scene.
 */
public class SoftKeyBar implements SoftKeys, CommandListener {

    private final BaseCanvas owner;

    /**
     * Indexed by slot and parallel with ids, so a slot's command and id always change together;
     * slots outside 0..3 throw ArrayIndexOutOfBoundsException.
     */
    private final Command[] commands = new Command[4];
    private final int[] ids = new int[4];

    private boolean enabled = true;

    /** The mask is not used: every slot that is set is shown. */
    public SoftKeyBar(BaseCanvas owner, int mask) {
        this.owner = owner;
        // lcdui keeps one listener per displayable, so another setCommandListener on the owner
        // would replace this bar.
        owner.setCommandListener(this);
    }

    public void setKey(int slot, int id, int type, int priority) {
        // Removing the old command first means a reused slot never leaves two commands on the
        // canvas.
        clear(slot);
        commands[slot] = new Command(MainScreen.strings.get(id), type, priority);
        ids[slot] = id;
        // While disabled the command is only stored, and setEnabled(true) adds it later.
        if (enabled) {
            owner.addCommand(commands[slot]);
        }
    }

    public void setKey(int slot, int id) {
        setKey(slot, id, Command.SCREEN, 1);
    }

    public boolean isSet(int slot) {
        return commands[slot] != null;
    }

    public boolean isShown(int slot) {
        return enabled && isSet(slot);
    }

    public void clear(int slot) {
        for (int i = 0; i < commands.length; i++) {
            // -1 matches every slot; ids are left as they are, but isSet reads only commands, so a
            // cleared slot counts as empty.
            if ((slot == -1 || slot == i) && commands[i] != null) {
                owner.removeCommand(commands[i]);
                commands[i] = null;
            }
        }
    }

    public void setEnabled(boolean on) {
        enabled = on;
        for (int i = 0; i < commands.length; i++) {
            if (commands[i] != null) {
                if (on) {
                    owner.addCommand(commands[i]);
                } else {
                    owner.removeCommand(commands[i]);
                }
            }
        }
    }

    public void commandAction(Command c, Displayable d) {
        for (int i = 0; i < commands.length; i++) {
            // Matched by identity, because each setKey builds a new Command; a command from a
            // cleared slot matches nothing.
            if (commands[i] == c) {
                GameState.stageManager.sendPress(ids[i]);
            }
        }
    }
}
