package unnamed;

/**
 * Multi-tap text entry: a digit key pressed again within TIMEOUT ms moves to its next letter, as
 * on a phone keypad; any other key code gives its own character.
 */
public class TextBuffer {

    public static final int TIMEOUT = 800;

    /**
     * Digits 0 and 1 have no letters, so they give themselves.
     */
    private static final String[] LETTERS = {
        null, null, "abc", "def", "ghi", "jkl", "mno", "pqrs", "tuv", "wxyz"
    };

    /** Position in the current key's letters. */
    public int cursorPos;

    /** True while the same key is being cycled. */
    public boolean sticky;

    private boolean active;
    private int lastKey;
    private long lastTime;
    private int pendingKey;

    /**
     * Either way the cycle resets, so the next press starts at the first letter.
     */
    public void setActive(boolean on) {
        active = on;
        lastKey = 0;
        sticky = false;
        cursorPos = 0;
    }

    /** Registers a key press; returns the key. */
    public int process(int key) {
        long now = System.currentTimeMillis();
        // Cycling needs an active buffer, the same key as before, a digit 2..9, and under 800 ms
        // since the previous press.
        if (active && key == lastKey && letters(key) != null && now - lastTime < TIMEOUT) {
            // Pressing '7' five times in time gives positions 0, 1, 2, 3, 0, that is p q r s p.
            cursorPos = (cursorPos + 1) % letters(key).length();
            sticky = true;
        } else {
            cursorPos = 0;
            sticky = false;
        }
        // The time is renewed on every press, so the window runs from the last press, not the
        // first.
        lastKey = key;
        lastTime = now;
        return key;
    }

    /**
     * Only the latest key is kept.
     */
    public void setKey(int key) {
        pendingKey = key;
    }

    /** The character of the key given to setKey, once; 0 when there is none. */
    public char nextChar() {
        int key = pendingKey;
        pendingKey = 0;
        // 0 means no key, so key code 0 can never be entered.
        if (key == 0) {
            return 0;
        }
        String letters = letters(key);
        // The modulo keeps the index in range even when the key given to setKey is not the one
        // last processed.
        return letters != null ? letters.charAt(cursorPos % letters.length()) : (char) key;
    }

    /** True when the character replaces the previous one: the same digit key again in time. */
    public boolean shouldReplace() {
        return sticky;
    }

    private static String letters(int key) {
        return key >= '0' && key <= '9' ? LETTERS[key - '0'] : null;
    }
}
