package unnamed;

/**
 * Size limits.
 */
public class Limits {

    public static int maxTextLength = 16;
}
