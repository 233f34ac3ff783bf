package unnamed;

/**
 * The cursor on the game screen; it only keeps the screen.
 */
public class Cursor {

    public MainScreen screen;

    /**
     * The screen is the only state this class keeps.
     */
    public Cursor(MainScreen screen) {
        this.screen = screen;
    }
}
