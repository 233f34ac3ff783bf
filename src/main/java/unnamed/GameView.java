package unnamed;

/**
 * The view of the game on its screen; it only keeps the screen.
 */
public class GameView {

    public MainScreen screen;

    /**
     * The screen is the only state this class keeps.
     */
    public GameView(MainScreen screen) {
        this.screen = screen;
    }
}
