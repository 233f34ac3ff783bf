package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.MainScreen;
import unnamed.Screen;
import unnamed.StringTable;

/**
 * Start class: builds the game canvas once and turns the MIDlet's life cycle into the canvas
 * commands 1 (pause), 2 (resume) and 3 (end).
 */
public class GameMIDlet extends MIDlet {

    public static boolean swapKeys = false;

    private static GameMIDlet instance;

    private MainScreen screen;

    public GameMIDlet() {
        instance = this;
    }

    public static GameMIDlet getInstance() {
        return instance;
    }

    /**
     * The system calls startApp again after every pause. Once the screen exists, this only resumes
     * it with command 2 and builds nothing new.
     */
    protected void startApp() {
        if (screen != null) {
            screen.handleCommand(2);
            return;
        }
        // The string table is set before the screen is built, so anything the screen creates can
        // already read its texts.
        MainScreen.strings = new StringTable("/strings.txt");
        screen = new MainScreen(this);
        Display.getDisplay(this).setCurrent(screen);
        Screen.controller.start();
    }

    /**
     * This relies on startApp having run first, because screen is still null before then.
     */
    protected void pauseApp() {
        screen.handleCommand(1);
    }

    /**
     * The screen gets command 3 before the MIDlet reports that it is destroyed.
     */
    public void destroyApp(boolean unconditional) {
        screen.handleCommand(3);
        notifyDestroyed();
    }
}
