package unnamed;

/**
 * The screen scene (stage slot 5) and the state shared by the whole screen: its size, which
 * screen is shown, the frame loop and its clock.
 */
public class Screen extends GameState {

    public static short width, height;
    public static byte topHeight, bottomHeight;

    public static int initStep;
    public static boolean busy;
    public static int screenId;
    public static byte currentScreen;
    public static int stage;

    /** Screen buttons in the bottom corners; -1 when there is none. */
    public static int slotA = -1, slotB = -1;

    public static final Controller controller = new Controller();
    public static final Clock clock = new Clock();

    /**
     * Both slots go back to -1, meaning no buttons.
     */
    public void init() {
        screenId = 0;
        currentScreen = 0;
        stage = 0;
        slotA = -1;
        slotB = -1;
        busy = false;
    }

    /** The frame loop: reads input and repaints the game screen until released. */
    public static class Controller implements Runnable {

        private Thread thread;
        /**
         * The flag is volatile so the loop thread sees release() called from another thread.
         */
        private volatile boolean running;

        public synchronized void start() {
            // The thread is kept after release, so a released loop is never started again.
            if (thread == null) {
                running = true;
                thread = new Thread(this);
                thread.start();
            }
        }

        public void release() {
            running = false;
        }

        public void run() {
            while (running) {
                // The instance is read on every pass and must be non-null before start();
                // GameMIDlet builds the screen first.
                MainScreen screen = MainScreen.instance;
                screen.updateInput();
                screen.refresh();
                // The loop does not sleep here; it only yields to other threads.
                Thread.yield();
            }
        }
    }

    /** Milliseconds between calls. */
    public static class Clock {

        /**
         * The first elapsed() call counts from when this Clock was created.
         */
        private long last = System.currentTimeMillis();

        public synchronized int elapsed() {
            long now = System.currentTimeMillis();
            // The cast to int holds for gaps up to about 24 days.
            int ms = (int) (now - last);
            last = now;
            return ms;
        }
    }
}
