package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Game canvas base: size, repaint, commands from visibility changes, and the touch and key
 * callbacks that Pointer, isKeyPressed and getInputKey read.
 */
public abstract class BaseCanvas extends Canvas {

    public MIDlet midlet;

    private final boolean[] heldKeys = new boolean[256];

    private int inputKey;

    public BaseCanvas(MIDlet midlet) {
        this.midlet = midlet;
    }

    public int getCanvasWidth() {
        return getWidth();
    }

    public int getCanvasHeight() {
        return getHeight();
    }

    /** Repaints now; before the canvas is shown it only asks for a repaint. */
    public void refresh() {
        // Before the canvas is shown, serviceRepaints is skipped and the repaint stays queued.
        repaint();
        if (isShown()) {
            serviceRepaints();
        }
    }

    /**
     * The default does nothing, so visibility changes only matter when a subclass overrides this.
     */
    public void handleCommand(int cmd) {
    }

    /**
     * These use the same codes as GameMIDlet: 1 pauses and 2 resumes.
     */
    protected void hideNotify() {
        handleCommand(1);
    }

    protected void showNotify() {
        handleCommand(2);
    }

    public void drawBar(Graphics g, int x, int y, int w, int h, int arcW, int arcH) {
        g.fillRoundRect(x, y, w, h, arcW, arcH);
    }

    protected void pointerPressed(int x, int y) {
        Pointer.press(x, y);
    }

    protected void pointerReleased(int x, int y) {
        Pointer.release(x, y);
    }

    public void updateTouch() {
        Pointer.next();
    }

    public void resetTouch() {
        Pointer.reset();
    }

    protected synchronized void keyPressed(int keyCode) {
        // Only the low byte picks the slot, so key codes that share a low byte share one held
        // state.
        heldKeys[keyCode & 0xFF] = true;
        inputKey = keyCode;
    }

    protected synchronized void keyReleased(int keyCode) {
        heldKeys[keyCode & 0xFF] = false;
    }

    /**
     * The mask makes a negative byte land in 128..255, the same slot keyPressed sets for that
     * code.
     */
    public synchronized boolean isKeyPressed(byte keyCode) {
        return heldKeys[keyCode & 0xFF];
    }

    /**
     * The newest pressed key code, given once; 0 when no key was pressed since the last call.
     */
    public synchronized int getInputKey() {
        // Reading and clearing happen under the lock, so a keyPressed cannot slip in between and
        // be lost.
        int key = inputKey;
        inputKey = 0;
        return key;
    }
}
