package unnamed;

/**
 * Soft key slots of the game screen; each set slot carries an id that is sent to the front scene
 * when the player chooses it.
 */
public interface SoftKeys {

    /**
     * This replaces whatever the slot held before.
     */
    void setKey(int slot, int id, int type, int priority);

    /**
     * In SoftKeyBar this is a screen command with priority 1.
     */
    void setKey(int slot, int id);

    boolean isSet(int slot);

    /** Set, and the bar is enabled. */
    boolean isShown(int slot);

    /** Empties one slot, or all of them for -1. */
    void clear(int slot);

    void setEnabled(boolean enabled);
}
