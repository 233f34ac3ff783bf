/*
 * Drives an InputField with key events from the emulator and checks multi-tap entry, commit,
 * cancel, delete, restart and the length limit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InputFieldTest {

    InputField field;

    /** A key as the host gives it to the canvas, handed on to the field as its caller does. */
    void key(int key) throws InterruptedException {
        Game.display().keyPressed(key);
        // Waits until the canvas has recorded the key before handleKey runs; the byte cast matches
        // isKeyPressed, which keeps only the low 8 bits.
        Game.waitFor(() -> field.owner.isKeyPressed((byte) key));
        field.handleKey(key);
        field.handleInput();
        Game.display().keyReleased(key);
        Game.waitFor(() -> !field.owner.isKeyPressed((byte) key));
    }

    @Test
    public void typesAWordWithMultiTapAndCommitsIt() throws Exception {
        field = new InputField(Game.start());
        field.start("seed ");
        // Two presses of '4' within TextBuffer.TIMEOUT cycle g to h, and h replaces g.
        key('4');
        key('4');
        assertEquals("seed h", field.getText());
        // Past the timeout the next '4' starts a new letter, and three presses cycle g, h, i,
        // leaving only i.
        Thread.sleep(TextBuffer.TIMEOUT + 200);
        key('4');
        key('4');
        key('4');
        key('!');
        // Key 8 ends editing and commits the text as the result.
        key(8);
        assertEquals(false, field.isEditing());
        assertEquals("seed hi!", field.getResult());
    }

    @Test
    public void deleteRestartAndLengthLimit() throws Exception {
        field = new InputField(Game.start());
        field.start("ab");
        // Key 27 ends editing and keeps the text unchanged as the result.
        key(27);
        assertEquals("ab", field.getResult());

        // Key 4 reopens editing and deletes one character; two presses of 127 then empty the text
        // and end editing with an empty result.
        key(4);
        assertEquals(true, field.isEditing());
        assertEquals("a", field.getText());
        key(127);
        key(127);
        assertEquals(false, field.isEditing());
        assertEquals("", field.getResult());

        Limits.maxTextLength = 3;
        field.start("ab");
        key('2');
        assertEquals("aba", field.getText());
        // A fourth character would go past Limits.maxTextLength of 3, so the field finishes with
        // the three it already has.
        key('2');
        assertEquals(false, field.isEditing());
        assertEquals(true, field.finished);
        assertEquals("aba", field.getResult());
    }
}
