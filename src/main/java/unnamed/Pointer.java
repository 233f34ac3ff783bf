package unnamed;

import java.util.Vector;

/**
 * Touch events from the canvas, queued until the frame loop takes them. Event types: 1 press,
 * 2 release, 3 release after a drag. Gestures: 0 none, else the drag's direction (1 up, 2 down,
 * 3 left, 4 right).
 */
public class Pointer {

    /** Distance in pixels a touch must move before its release counts as a drag. */
    private static final int DRAG_DISTANCE = 10;

    private static boolean enabled;
    private static boolean locked;

    /**
     * The queue is first in, first out, and is only touched inside synchronized methods.
     */
    private static final Vector queue = new Vector();
    private static int[] event;
    private static int pressX, pressY;

    public static synchronized void setEnabled(boolean on) {
        enabled = on;
    }

    public static synchronized void setLocked(boolean on) {
        locked = on;
    }

    /**
     * The press point is kept even when the event is dropped, so the next release can still
     * measure its drag.
     */
    static synchronized void press(int x, int y) {
        pressX = x;
        pressY = y;
        add(1, x, y, 0);
    }

    static synchronized void release(int x, int y) {
        int dx = x - pressX;
        int dy = y - pressY;
        // Both moves must be under 10 px to count as a tap. Moving 9 px right and 9 px down is
        // still a tap.
        if (Math.abs(dx) < DRAG_DISTANCE && Math.abs(dy) < DRAG_DISTANCE) {
            add(2, x, y, 0);
        } else if (Math.abs(dy) >= Math.abs(dx)) {
            add(3, x, y, dy < 0 ? 1 : 2);
        } else {
            add(3, x, y, dx < 0 ? 3 : 4);
        }
    }

    /**
     * While disabled or locked, events are discarded, not held back for later.
     */
    private static void add(int type, int x, int y, int gesture) {
        if (enabled && !locked) {
            queue.addElement(new int[] {type, x, y, gesture});
        }
    }

    /** Takes the next queued event; hasEvent() is false when there was none. */
    static synchronized void next() {
        // The previous event is dropped even when the queue is empty, so hasEvent turns false.
        event = null;
        if (!queue.isEmpty()) {
            event = (int[]) queue.elementAt(0);
            queue.removeElementAt(0);
        }
    }

    static synchronized void reset() {
        queue.removeAllElements();
        event = null;
    }

    public static synchronized boolean hasEvent() {
        return event != null;
    }

    /**
     * The getters read the current event, so call them only while hasEvent() is true.
     */
    public static synchronized int getEventType() {
        return event[0];
    }

    public static synchronized int getX() {
        return event[1];
    }

    public static synchronized int getY() {
        return event[2];
    }

    /**
     * Gestures are 0..4, so the cast to byte keeps the value.
     */
    public static synchronized byte getGesture() {
        return (byte) event[3];
    }
}
