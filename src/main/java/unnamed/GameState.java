/*
 * Base for game states: a per-state Timing, empty lifecycle, input and paint hooks for subclasses,
 * and a screen switch through the shared static StageManager.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class GameState {


    public int ticks = 0;
    public int focusIndex = -1;


    public Timing timing;
    public boolean	active = true;

    public int			mode = 0;


    public static StageManager stageManager;
    /**
     * Static, so every state sees the same payload.
     */
    public static Object payload;



    public GameState() {
        timing = new Timing();
    }



    public Object getPayload() {
        return payload;
    }

    public void destroy() {
    }

    public void onEnter() {
    }

    public void onFocusChanged(boolean isFront) {
    }

    public void onHide(boolean isHidden) {
    }

    public void onKeyPressed(int keyCode) {
    }

    public void onKeyReleased(int keyCode) {
    }

    public void paintBackground(Graphics g) {
    }

    public void paintForeground(Graphics g) {
    }

    /**
     * Selects through the StageManager only when one is set, yet always stores idx in
     * Screen.currentScreen, cast to a byte.
     */
    public void setScreenIndex(int idx, boolean clear) {
        System.out.println("pStateManager :"+stageManager);

        if (stageManager != null) {
            System.out.println("index :"+idx);
            stageManager.select(idx, clear);
        }

        Screen.currentScreen  = (byte)idx;
    }
    
   
}
