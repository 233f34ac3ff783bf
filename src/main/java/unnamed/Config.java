package unnamed;

/**
 * Game settings.
 */
public class Config {

    /** Bullet speed: pixels per update for every 1000 of the sine and cosine tables. */
    public static int speedScale = 10;

    /** MainScreen sleeps the rest of each second divided by this after a frame. */
    public static int frameDivisor = 20;
}
