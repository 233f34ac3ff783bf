package unnamed;

/**
 * Feature switches: enabled lets taps pick list items on the map.
 */
public class Flags {

    /**
     * The flag is on by default and is not final, so it can be switched while the game runs.
     */
    public static boolean enabled = true;
}
