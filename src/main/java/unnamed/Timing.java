package unnamed;

/**
 * Update settings of a game state; can be copied from another instance.
 */
public class Timing {

    /**
     * Delay between frames in milliseconds.
     */
    public long frameDelay = 10;

    public boolean loop = false;

    public boolean visible = true;

    public boolean enabled = true;

    public boolean singleShot = false;

    public boolean active = true;

    /**
     * Copies all settings from another Timing instance.
     *
     * @param opt Source Timing to copy from
     * @throws NullPointerException If opt is null
     */
    public void copyFrom(Timing opt) {

        frameDelay = opt.frameDelay;

        loop = opt.loop;
        visible = opt.visible;
        enabled = opt.enabled;
        singleShot = opt.singleShot;

        active = opt.active;
    }


}
