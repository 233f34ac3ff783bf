package unnamed;

/**
 * The overlay scene (stage slot 1); it draws nothing.
 */
public class Overlay extends GameState {

    public static int state;

    public static void reset() {
        state = 0;
    }
}
