/*
 * Edits a line of text by feeding keys through a TextBuffer: handleKey filters each key and
 * detects when editing must end, then handleInput turns the buffer's next character into
 * appending, replacing or deleting on text. start seeds both text and result; result only takes
 * the edited text when editing stops.
 */
package unnamed;

public class InputField {

    public BaseCanvas owner;

    public TextBuffer buffer;

    private boolean editing;

    private String result;

    private String text;

    public boolean finished;

    public boolean repeatDelete = false;
    public boolean clearRequested = false;

    public static final String[] caseModes = {"abc", "Abc", "ABC"};

    public int keyCode;




    public InputField(BaseCanvas owner) {
        this.owner = owner;
        buffer = new TextBuffer();
    }

    public void start(String seed) {
        editing = true;
        text = result = seed;
        buffer.setActive(true);
    }

    /**
     * Whatever state is passed, editing ends and finished is set; state only reaches the buffer.
     */
    public void setEditing(boolean state) {
        editing = false;
        buffer.setActive(state);
        finished = true;
    }

    public boolean isEditing() {
        return editing;
    }

    public String getResult() {
        return result;
    }

    public String getText() {
        return text;
    }

    public int handleKey(int key) {

        if (editing) {

            key = buffer.process(key);

            // Reaching Limits.maxTextLength with a sticky, non-zero cursor commits text and stops
            // editing.
            if (text.length() >= Limits.maxTextLength &&
                    buffer.cursorPos > 0 && buffer.sticky) {

                buffer.sticky = false;
                result = text;
                setEditing(false);
            }

        } else if (owner.isKeyPressed((byte)4) || repeatDelete) {
            start(text);
        }

        keyCode = key;

        // Key codes 8 and 27 or a pending clear restart editing from the current text, so the
        // following handleInput commits it.
        if(keyCode == 8 || keyCode == 27 || clearRequested) {
            start(text);
        }

        return key;
    }

    public boolean handleInput() {
        boolean handled = false;

        if (editing) {
            buffer.setKey(owner.getInputKey());
            char ch = buffer.nextChar();
            handled = true;


            if (keyCode == 8 || keyCode == 27
                    || clearRequested) {

                clearRequested = false;
                result = text;
                editing = false;
                buffer.setActive(false);

            } else

                if (ch == '\b' || ch == 127 ||
                    keyCode == 4 || repeatDelete) {

                repeatDelete = false;

                if (text.length() > 0) {
                    // Deleting from empty text instead commits it and stops editing.
                    text = text.substring(0,
                            text.length() - 1);

                } else {
                    result = text;
                    editing = false;
                    buffer.setActive(false);
                }

            } else if (ch != ' ' && ch > ' ') {

                // When the buffer reports a replace, the new char overwrites the last one: text
                // "ab" plus 'c' gives "ac".
                if (buffer.shouldReplace() &&
                        text.length() > 0) {
                    text = text.substring(0,
                            text.length() - 1);
                }

                text += ch;
            }
        }

        return handled;
    }



}
