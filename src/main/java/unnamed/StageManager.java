/*
 * Keeps six scene slots and routes painting and keys to them, gated by each scene's active flag
 * and its Timing's visible and enabled flags. paint draws every shown background in slot order
 * before any foreground, so a higher slot's background never covers a lower slot's foreground.
 * Keys go only to the front slot chosen by select, and pause drops them until resume. Building the
 * manager sets GameState.stageManager, which SoftKeyBar uses to send presses.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Holds the scenes in slots 0..5, paints the active ones and hands keys to the front one.
 */
public class StageManager {

    private final GameState[] scenes = new GameState[6];

    /**
     * The slot that receives keys; if it is empty, keys are dropped.
     */
    private int front = 0;

    private boolean paused;

    public StageManager() {
        GameState.stageManager = this;
    }

    /** A scene starts inactive; setActive or select makes it active. */
    public void setScene(int i, GameState s) {
        s.active = false;
        scenes[i] = s;
    }

    public void setScene(int i, GameState s, Timing timing) {
        // With a null timing the scene keeps its own Timing values.
        if (timing != null) {
            s.timing.copyFrom(timing);
        }
        setScene(i, s);
    }

    public void setActive(int i, boolean on) {
        scenes[i].active = on;
        // Only switching on calls onEnter; switching off gives the scene no call.
        if (on) {
            scenes[i].onEnter();
        }
    }

    public void select(int i, boolean clear) {
        GameState old = scenes[front];
        front = i;
        // Clearing deactivates every other filled slot, and those scenes get no focus call.
        if (clear) {
            for (int j = 0; j < scenes.length; j++) {
                if (j != i && scenes[j] != null) {
                    setActive(j, false);
                }
            }
        }
        // The chosen scene gets onEnter again even if it was already active, and the slot must be
        // filled or a NullPointerException follows. Focus goes out from the old front before it
        // comes into the new one; when i was already front, both calls reach the same scene.
        setActive(i, true);
        if (old != null) {
            old.onFocusChanged(false);
        }
        scenes[i].onFocusChanged(true);
    }

    public int getState() {
        return front;
    }

    public void pause() {
        paused = true;
        hide(true);
    }

    public void resume() {
        paused = false;
        hide(false);
    }

    /**
     * Only active scenes get onHide, so a scene activated during a pause never receives the hidden
     * call.
     */
    private void hide(boolean hidden) {
        for (int i = 0; i < scenes.length; i++) {
            if (scenes[i] != null && scenes[i].active) {
                scenes[i].onHide(hidden);
            }
        }
    }

    public void paint(Graphics g) {
        for (int i = 0; i < scenes.length; i++) {
            if (shown(i)) {
                scenes[i].paintBackground(g);
            }
        }
        for (int i = 0; i < scenes.length; i++) {
            if (shown(i)) {
                scenes[i].paintForeground(g);
            }
        }
    }

    private boolean shown(int i) {
        return scenes[i] != null && scenes[i].active && scenes[i].timing.visible;
    }

    public void sendPress(int key) {
        GameState s = keyTarget();
        if (s != null) {
            s.onKeyPressed(key);
        }
    }

    public void sendRelease(int key) {
        GameState s = keyTarget();
        if (s != null) {
            s.onKeyReleased(key);
        }
    }

    /** The front scene when it may take keys now, else null. */
    private GameState keyTarget() {
        GameState s = scenes[front];
        // Keys are dropped, not queued, while paused or when the front scene is missing, inactive
        // or has a disabled timing.
        if (paused || s == null || !s.active || !s.timing.enabled) {
            return null;
        }
        return s;
    }
}
