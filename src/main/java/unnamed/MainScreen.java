/*
 * Runs the main canvas: while loading, each paint calls initialize for one setup step and draws a
 * progress bar; once loaded, paint draws the StageManager's stages and sleeps to pace frames.
 * Touch input flows from updateInput, which polls Pointer, to handlePress and handleRelease, which
 * pick a hit region by current screen, stage and mode and forward a key code through sendPress or
 * sendRelease. handleCommand pauses or resumes the StageManager on lifecycle commands. Most layout
 * and input state is static and shared with Screen, Hud and MapScreen, so setup steps must run in
 * order before input is handled.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import main.GameMIDlet;

public class MainScreen extends BaseCanvas   {


    private SoftKeys softKeys;

    public static SpriteSheet spriteSheet;

    public StageManager stageManager;
    public Screen scene;


    /**
     * Set only by the last setup step; until then updateInput ignores touches and paint draws no
     * stages.
     */
    private boolean loaded;


    /**
     * Cleared at setup step 10; while true, a loaded paint draws no stages.
     */
    private boolean paused;
    /**
     * Read by command 1 with Screen.busy to decide whether the pause overlay is shown.
     */
    private boolean wasPaused;


    /**
     * While set, paint shows a white pause screen and the next press only dismisses it and resumes
     * play.
     */
    public static boolean showingPauseOverlay;

    /**
     * Set when a pause command arrives during loading.
     */
    public static boolean restartPending;


    public static Frame[] frontSprites;
    public static Frame[] backSprites;
    public static StringTable strings;
    public static GameView gameView;

    public boolean loading;

    public static MainScreen instance;

    public static boolean softKeysEnabled;

    public Cursor cursor;

    /**
     * When set, the next updateInput jumps to screen 2 and resets touch.
     */
    public static boolean needsReset;

    /**
     * Blocks handlePress; updateInput clears it on every call.
     */
    public static boolean   inputLocked;
    public Hud panel;
    public MapScreen mapScreen;

    public Timing screenOptions;

    public static byte phase;

    public static Image loadingImage;




    /**
     * Last sleep in milliseconds chosen by paint to pace frames.
     */
    public static int interval = 0;
    public int frameTime;
    public int loadingPercent;
    /**
     * Squares lit by paintBars; cycles 0 to stepCount.
     */
    public int     stepIndex = 0;
    public int startX;
    public long frameStart =0;

    public long now =0;

    public int stepCount = 5;

    public int cellSize;
    public int lastKey;

    public static  int buttonSize      = 70;
    public static  int margin          = 50;


    /**
     * Height of the bottom bar; the left and right buttons sit this far above the screen bottom.
     */
    public static int barHeight = 32;

    public static  int originX=0;
    /**
     * Top y of each list item row; while empty, every item hit loop tests nothing.
     */
    public static   int[] itemY = new int[0];

    /**
     * Overwritten in initButtons, since these initializers read Screen sizes when the class loads.
     */
    public static int areaWidth = Screen.width;
    public static int areaHeight = Screen.bottomHeight ;

    public static int[] buttonX;
    public static int[] buttonY;

    public static boolean actionTaken;


    /**
     * Length of buttonX and buttonY; the button indices below run 0 to 18.
     */
    public static int buttonCount = 19;

    /**
     * Indices into buttonX and buttonY, not key codes.
     */
    public static byte btnLeft = 0;
    public static byte btnRight = 1;
    public static byte btnCornerA = 2;
    public static byte btnCornerB = 3;
    public static byte btnSideA = 4;
    public static byte btnSideB = 5;

    public static byte btnGrid1 = 6;
    public static byte btnGrid2 = 7;
    public static byte btnGrid3 = 8;
    public static byte btnGrid4 = 9;
    public static byte btnGrid5 = 10;
    public static byte btnGrid6 = 11;
    public static byte btnGrid7 = 12;
    public static byte btnGrid8 = 13;
    public static byte btnGrid9 = 14;
    public static byte btnGrid10 = 15;
    public static byte btnGrid11 = 16;

    public static byte btnTopA = 17;
    public static byte btnTopB = 18;


    /**
     * Default hit box size for buttons other than left and right, before padding.
     */
    public static int hitWidth  = 50;
    public static int hitHeight = 50;


    /**
     * Same index as btnGrid7.
     */
    public static byte defaultButton = 12;
    public static byte selectedButton;
    public static boolean buttonPressed;

    public static int touchX, touchY;
    /**
     * Reset to 0 after each handled event.
     */
    public static int touchState;
    public byte gesture;

    /**
     * Width of the left and right touch strips on the HUD screen.
     */
    private int edgeWidth = 50;
    /**
     * Added on every side of a HUD panel's hit box.
     */
    public  int hitPadding = 15;

    public static int selectedItem;


    /**
     * Starts loading from step 0, so the first paints run initialize.
     */
    public MainScreen(MIDlet midlet) {
        super(midlet);

        instance = this;
        loading = true;


        restartPending = false;
        Screen.initStep  = 0;
        Overlay.reset();

        phase = 1;
    }








    /**
     * Commands: 1 hides soft keys and pauses, 2 refreshes and resumes, 5 re-enables soft keys, 3
     * releases the controller; every command then reaches the base class.
     */
    public void handleCommand(int cmd) {
        switch (cmd) {

            case 1:


                if(softKeys != null){
                    softKeys.clear(-1);
                    softKeys.setEnabled(false);
                }

                // Only pause the stages when setup is done and Screen.busy is clear.
                if ( !loading && !Screen.busy) {
                    stageManager.pause();
                }

                // With wasPaused set, setup done and Screen.busy set, the overlay is shown
                // instead, unless the StageManager is in state 2.
                if(wasPaused && !loading && Screen.busy){

                    showingPauseOverlay = true;

                    if (stageManager.getState() == 2) {
                        showingPauseOverlay = false;
                    }
                }

                if (loading) {
                    restartPending = true;
                }
                break;

            case 2:
                refresh();


                // No resume while the overlay waits for a touch, during loading, or on screen 10.
                if ( !showingPauseOverlay && !loading && Screen.screenId != 10) {
                    stageManager.resume();
                }
                break;

            case 5:
                if(softKeys != null){softKeys.setEnabled(true);
                }


                break;
            case 3:
                Screen.controller.release();

                break;
        }

        super.handleCommand(cmd);
    }

    public void showScreen(int idx) {
        scene.setScreenIndex(idx, true);
    }

    /**
     * Polls one pointer event per call; press events go to handlePress, types 2 and 3 both go to
     * handleRelease.
     */
    public void updateInput() {
        int w = getWidth();


        // A pending reset jumps to screen 2 and clears touch state before the flags are cleared.
        if(needsReset) {

            showScreen(2);
            resetTouch();

        }

        needsReset = false;
        inputLocked = false;

        // Touch layout is only handled on a loaded canvas exactly 360 pixels wide.
        if(!loaded || 360      !=  w )return;

        // Screen 10 ignores touch and keeps touch state reset.
        if(Screen.screenId != 10){
            updateTouch();

            if (Pointer.hasEvent()) {
                gesture = Pointer.getGesture();


                switch (Pointer.getEventType()) {

                    case 1:

                        touchX = Pointer.getX();
                        touchY = Pointer.getY();

                        handlePress(touchX, touchY);

                        touchState = 0;
                        break;

                    case 2:


                        touchX = Pointer.getX();
                        touchY = Pointer.getY();
                        handleRelease(touchX, touchY);
                        touchState = 0;
                        break;

                    case 3:


                        touchX = Pointer.getX();
                        touchY = Pointer.getY();
                        handleRelease(touchX, touchY);
                        touchState = 0;
                        break;
                }
            }
        }
        else{
            resetTouch();
        }


    }

    /**
     * Runs only the block matching Screen.initStep; paint advances the step after each call, so
     * the blocks run in step order, one per frame. Any exception is swallowed and setup still
     * moves on to the next step.
     */
    public void initialize() {

        try {
            // Screen sizes are refreshed on every step, so initButtons at step 6 sees the current
            // height.
            Screen.width = (short) getCanvasWidth();
            Screen.height = (short) getCanvasHeight();



            // Scene and StageManager come first; steps 7 and 9 use them.
            if (Screen.initStep == 4) {
                wasPaused = false;

                showingPauseOverlay = false;
                scene = new Screen();
                stageManager = new StageManager();
                stageManager.setScene(5, scene);

            }

            if (Screen.initStep == 5) {
                frontSprites = Assets.load(3073);
                backSprites  = Assets.load(3072);

            }

            // The sheet is measured with the back frames for the top height and then left on the
            // front frames, which set bottomHeight before initButtons reads it.
            if (Screen.initStep == 6) {
                spriteSheet = new SpriteSheet();

                spriteSheet.setFrames(backSprites);
                Screen.topHeight = (byte)spriteSheet.getHeight();
                spriteSheet.setFrames(frontSprites);
                Screen.bottomHeight = (byte)spriteSheet.getHeight();

                Pointer.setEnabled(true);
                Pointer.setLocked(false );
                initButtons();




            }

            if (Screen.initStep == 7) {



                gameView = new GameView(this);
                scene.init();
                cursor = new Cursor (this);
                Screen.controller.start();

            }

            // screenOptions built here is passed to scene 0 at step 9.
            if (Screen.initStep == 8) {

                setupSoftKeys();

                screenOptions = new Timing();
                screenOptions.loop = true;
                screenOptions.singleShot = true;
                screenOptions.frameDelay = 70;



            }

            if (Screen.initStep == 9) {

                mapScreen = new MapScreen();
                stageManager.setScene(0, mapScreen, screenOptions);
                stageManager.setScene(1, new Overlay(), null);
                panel= new Hud();
                stageManager.setScene(2, panel, null);


            }
            // Final step: scene 0 becomes active and the loading flag drops, so the next paint
            // draws stages.
            if (Screen.initStep == 10) {



                stageManager.setActive(0, true);
                Screen.currentScreen  = 0;

                paused = false;
                loaded = true;
                loading = false;



            }
        }
        catch (Exception e) {
        }
    }


    public void paint(Graphics g) {


        // During loading, paint runs a setup step; afterwards it draws the overlay or the stages.
        if (!loading) {
            if (showingPauseOverlay) {

                g.setColor(0xFFFFFF);
                g.fillRect(0, 0, Screen.width, Screen.height);
                spriteSheet.setFrames(frontSprites);
                spriteSheet.drawString(
                        g,
                        strings.get(6),
                        (Screen.width >> 1),
                        ((Screen.height - Screen.bottomHeight) >> 1),
                        Graphics.HCENTER | Graphics.TOP
                );

            } else  if (loaded && !paused ) {

                stageManager.paint(g);



                // Sleeps (1000 - elapsed) / Config.frameDivisor ms when elapsed is between 1 and
                // 999; e.g. 200 ms elapsed leaves 800 to divide.
                frameTime = Screen.clock.elapsed();

                if (frameTime > 0 &&
                        frameTime < 1000) {

                    interval = (1000 - frameTime) / Config.frameDivisor;

                    try {

                        Thread.sleep(interval);

                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            initialize();
            g.setColor(0x1B1F22);
            g.fillRect(0, 0, Screen.width, Screen.height);	//cls



            // Advanced after initialize, so each step value gets exactly one initialize call.
            if (Screen.initStep < 100) {
                Screen.initStep++;
            }

            // Percent is step*100/20 doubled, so step 5 gives 50 and step 10 or later clamps at
            // 100.
            loadingPercent = (Screen.initStep * 100) / 20;
            loadingPercent = loadingPercent * 2;

            if(loadingPercent >= 100){
              loadingPercent = 100;
            }

            g.setColor(0xFFFFFF);
            // Screen.width/100*100 drops the remainder: width 360 gives 304, and the fill grows by
            // 3 pixels per percent.
            int barWidth = Screen.width/100 * 100 + 4;
            int barHeight = 15;

            int y = Screen.height - (barHeight * 2) - 10;
            int x = (Screen.width - barWidth) >> 1;



            g.setColor(0xE9E8EB);
            drawBar(g, x, y, barWidth, barHeight, barHeight, barHeight);

            g.setColor(0x1B1F22);

            // Three nested bars: light border, dark inside one pixel in, cyan fill two pixels in.
            drawBar(g, x + 1, y + 1, barWidth - 2, barHeight - 2, barHeight - 2, barHeight - 2);

            g.setColor(0x00F6FF);
            drawBar(g, x + 2, y + 2, loadingPercent * (barWidth/100), barHeight - 4, barHeight - 4, barHeight - 4);

            // Loading also ends once the counter reaches 20, and the counter restarts at 0.
            if (Screen.initStep >= 20) {
                loading = false;
                Screen.initStep = 0;
            }


        }

    }

    /**
     * Draws stepCount grey squares and lights stepIndex of them white, spinning until 200 ms
     * separate now from frameStart. With width 360, cellSize is 14 and startX 110, so squares
     * start at x 124 and repeat every 28 pixels.
     */
    public void paintBars(Graphics g) {

        System.out.println("QQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQQ");
        now = System.currentTimeMillis();

        if (cellSize == 0) {
            cellSize = (Screen.width * 4 / 100);
        }

        g.fillRect(0, 0, Screen.width, Screen.height);
        g.setColor(0xFFFFFF);
        startX = (Screen.width - (cellSize << 1) * stepCount) >> 1;

        for (int i = 0; i < stepCount; i++) {
            g.setColor(0x808080);
            g.fillRect(startX+cellSize+ (cellSize << 1) * i, (Screen.height >> 1) - cellSize, cellSize, cellSize);
        }

        for (int i = 0; i < stepIndex; i++) {
            g.setColor(0xFFFFFF);
            g.fillRect(startX+cellSize+ (cellSize << 1) * i, (Screen.height >> 1) - cellSize, cellSize, cellSize);
        }

        while (now - frameStart < 200) {
            now = System.currentTimeMillis();
        }
        stepIndex++;
        // stepIndex runs 0 to stepCount, so all squares are lit for one call before the count
        // restarts.
        if (stepIndex == stepCount + 1) {
            stepIndex=0;
        }
    }

    /**
     * Asks the MIDlet to destroy itself with unconditional false.
     */
    public static void destroy() {
        GameMIDlet.getInstance().destroyApp(false);
    }

    /**
     * Slot 2 is offered three key codes in turn; a later one only applies while slot 2 is still
     * not shown.
     */
    public void setupSoftKeys() {
        if (softKeys == null) {
            softKeys = new SoftKeyBar(this, 0x7);
        }

        if (!softKeys.isShown(0)) {
            softKeys.setKey(0, 4100, 1, 1);
        }

        if (!softKeys.isShown(1)) {
            softKeys.setKey(1, 4096, 1, 1);
        }

        if (!softKeys.isShown(2)) {
            softKeys.setKey(2, 4101, 1, 1);
        }

        if (!softKeys.isShown(2)) {
            softKeys.setKey(2, 4097, 1, 1);
        }

        if (!softKeys.isShown(2)) {
            softKeys.setKey(2, 4098, 1, 1);
        }

        if (!softKeys.isShown(3)) {
            softKeys.setKey(3, 4099, 1, 1);
        }

        Assets.preload();
    }

    /**
     * Does nothing unless soft keys are enabled; creates the bar lazily and fills slot 0 only if
     * it is empty, remembering the key.
     */
    public void setSoftKey(byte key) {

        if (softKeysEnabled) {
            if (softKeys == null) {
                setupSoftKeys();
            }

            if (!softKeys.isSet(0)) {
                softKeys.setEnabled(true);
                softKeys.setKey(
                        0,
                        key
                );
                lastKey = key;
            }
        }
    }

    public void hideSoftKeys() {
        if (softKeys != null) {
            softKeys.clear(-1);
            softKeys.setEnabled(false);
        }
    }

    /**
     * Slot 0 is filled when the StageManager is in state 0 with MapScreen mode 3, or in state 1
     * with Overlay state 0.
     */
    private void checkSoftKeys() {
        if (softKeysEnabled && !showingPauseOverlay) {

            if (stageManager.getState() == 0) {
                if (MapScreen.mode == 3) {
                    setSoftKey((byte) 0);
                }
            }
            if (stageManager.getState() == 1) {
                if (Overlay.state == 0) {
                    setSoftKey((byte) 0);
                }
            }
        }
    }

    /**
     * Needs Screen.height and Screen.bottomHeight set first. Corner and side buttons sit at the
     * origin; left and right share the bottom bar, right starting two thirds across.
     */
    public static void initButtons() {

        int yOffset =-17;
        int xOffset =60;

        buttonX = new int[buttonCount];
        buttonY = new int[buttonCount];


        buttonX[btnCornerA] = 0;
        buttonY[btnCornerA] = 0;

        buttonX[btnCornerB] = 0;
        buttonY[btnCornerB] = 0;


        buttonX[btnLeft] = 0;
        buttonY[btnLeft] = Screen.height - barHeight;

        buttonX[btnRight] = Screen.width - (Screen.width/3);
        buttonY[btnRight] = Screen.height - barHeight;

        buttonX[btnSideA] = 0;
        buttonY[btnSideA] = 0;

        buttonX[btnSideB] = 0;
        buttonY[btnSideB] = 0;

        // Grid rows sit at y 128, 183 and 238; the first two rows have four columns at x 76, 131,
        // 186, 241 and the last has three at 104, 159, 214.
        buttonX[btnGrid1] = 16  + xOffset;
        buttonY[btnGrid1]= 145 + yOffset;

        buttonX[btnGrid2] = (16+55)  + xOffset;
        buttonY[btnGrid2]= 145 + yOffset;

        buttonX[btnGrid3] = (71+55)  + xOffset;
        buttonY[btnGrid3]= 145 + yOffset;

        buttonX[btnGrid4] = (126+55) + xOffset;
        buttonY[btnGrid4]= 145 + yOffset;

        buttonX[btnGrid5] = 16  + xOffset;
        buttonY[btnGrid5]= 200 + yOffset;

        buttonX[btnGrid6] = (16+55)  + xOffset;
        buttonY[btnGrid6]= 200 + yOffset;

        buttonX[btnGrid7] = (71+55)  + xOffset;
        buttonY[btnGrid7]= 200 + yOffset;

        buttonX[btnGrid8] = (126+55) + xOffset;
        buttonY[btnGrid8]= 200 + yOffset;

        buttonX[btnGrid9] = 44 + xOffset;
        buttonY[btnGrid9]= 255 + yOffset;

        buttonX[btnGrid10] = (44+55)  + xOffset;
        buttonY[btnGrid10]= 255 + yOffset;

        buttonX[btnGrid11] = (99+55) + xOffset;
        buttonY[btnGrid11]= 255 + yOffset;


        areaWidth = Screen.width;
        areaHeight = Screen.bottomHeight;



    }

    /**
     * An item row spans areaWidth from originX and areaHeight down from itemY[item].
     */
    private boolean hitItem(int tx, int ty, int item) {
        if (inRect(tx, ty, originX, itemY[item], areaWidth, areaHeight)) {
            return true;
        }
        return false;
    }

    /**
     * Both edges are inclusive, so a width of 50 covers 51 pixels.
     */
    public static boolean inRect(int tx, int ty, int x, int y, int width, int height) {
        if (tx >= x &&
                tx <= x + width &&
                ty >= y &&
                ty <= y + height) {
            return true;
        }
        return false;
    }
    /**
     * Every panel index uses the size of Hud.hudPanels[2], padded by hitPadding on each side.
     */
    private boolean hitPanel(int tx, int ty, int idx) {

        if (inRect(tx, ty,
                Hud.hudX[idx] - hitPadding,
                Hud.hudY[idx] - hitPadding,
                (Hud.hudPanels[2].width + hitPadding*2),
                (Hud.hudPanels[2].height + hitPadding*2))) {
            return true;
        }
        return false;

    }

    /**
     * Left and right buttons are a third of the screen wide with no padding; others use the fixed
     * hit size widened by padding on each side.
     */
    private boolean hitButton(int tx, int ty, int id, int padding) {

        if(id == btnLeft || id == btnRight){

            if (inRect(tx, ty, buttonX[id], buttonY[id], (Screen.width/3), (hitHeight))) {
                return true;
            }
        }else{

            // Padding 20 turns the 50 pixel box into 90, starting 20 pixels up and left of the
            // button point.
            if (inRect(tx, ty,
                    buttonX[id] - padding,
                    buttonY[id] - padding,
                    (hitWidth + (padding*2)),
                    (hitHeight + (padding*2))
            )) {
                return true;
            }
        }

        return false;

    }

    /**
     * A square of side 2*size centred on the button point.
     */
    private boolean hitSquare(int tx, int ty, int id, int size) {

        if (inRect(tx, ty,
                buttonX[id] - size,
                buttonY[id] - size,
                size * 2,
                size * 2)) {
            return true;
        }
        return false;
    }

    /**
     * Starts right of the left strip but spans to the right edge, overlapping the right strip;
     * handlePress tests the strips first.
     */
    private boolean inMiddleArea(int tx, int ty) {
        if (inRect(tx, ty,
                edgeWidth,
                Hud.hudMidTop + Hud.topImage.getHeight(),
                Screen.width  - edgeWidth,
                Screen.height)) {
            return true;
        }
        return false;
    }

    private boolean inLeftStrip(int tx, int ty) {
        if (inRect(tx, ty,
                0,
                Hud.hudSideTop + Hud.topImage.getHeight(),
                edgeWidth,
                Screen.height)) {
            return true;
        }
        return false;
    }

    private boolean inRightStrip(int tx, int ty) {

        if (inRect(tx, ty,
                Screen.width - edgeWidth,
                Hud.hudSideTop + Hud.topImage.getHeight(),
                edgeWidth,
                Screen.height)) {
            return true;
        }
        return false;
    }

    /**
     * The first matching region sends its code and returns, with mode, item and bottom button
     * checks before the per-screen regions. While loading, locked or showing the overlay nothing
     * is sent.
     */
    public void handlePress(int tx, int ty) {

        if (loading || showingPauseOverlay) {

        }else if (inputLocked) {

        }else {

            // In map mode 3 any press sends 21 and moves the map to mode 10.
            if(MapScreen.mode==3){
                stageManager.sendPress(21);
                MapScreen.mode=10;
                return;
            }

            if (MapScreen.mode == 0 &&
                    Flags.enabled) {

                for (int i = 0; i < itemY.length; i++) {
                    if (hitItem(tx, ty, i)) {
                        selectedItem = i;
                        stageManager.sendPress(27);
                        return;
                    }
                }
            }

            // Bottom left sends 27 and bottom right 29, each only when its Screen slot is set and
            // the screen is not 4.
            if(!(Screen.screenId == 4)){

                if (Screen.slotA != -1) {

                    if (Screen.screenId == 4) {
                        return;
                    }

                    if (hitButton(tx, ty, btnLeft, 0)) {
                        stageManager.sendPress(27);
                        return;
                    }
                }
                if (Screen.slotB != -1) {
                    if (hitButton(tx, ty, btnRight, 0)) {

                        stageManager.sendPress(29);
                        return;
                    }
                }

            }



            if (Screen.currentScreen == 1) {

                // Stages 0, 5 and 8 check list items, then squares around btnTopA and btnTopB with
                // half-side bottomHeight/2.
                if (Screen.stage == 0 ||
                        Screen.stage == 5 ||
                        Screen.stage == 8) {

                    for (int i = 0; i < itemY.length; i++) {
                        if (hitItem(tx, ty, i)) {
                            selectedItem = i;

                            stageManager.sendPress(27);
                            return;
                        }
                    }

                    if (hitSquare(tx, ty, btnTopA, Screen.bottomHeight >> 1)) {
                        stageManager.sendPress(1);
                        return;
                    }
                    if (hitSquare(tx, ty, btnTopB, Screen.bottomHeight >> 1)) {

                        stageManager.sendPress(6);
                        return;
                    }
                }

                if (Screen.stage == 2 || Screen.stage == 3) {
                    if (hitButton(tx, ty, btnCornerA, 20)) {
                        stageManager.sendPress(1);
                        return;
                    }
                    if (hitButton(tx, ty, btnCornerB, 20)) {

                        stageManager.sendPress(6);
                        return;
                    }
                }

                if (Screen.stage == 6) {

                    if (hitButton(tx, ty, btnSideA, 10)) {
                        stageManager.sendPress(2);
                        return;
                    }
                    if (hitButton(tx, ty, btnSideB, 10)) {
                        stageManager.sendPress(5);
                        return;
                    }
                }
            }

            if (Screen.currentScreen == 2) {

                // HUD screen 4: panels 5, 0 and 1 send 27, 1 and 6, then the side strips send 2
                // and 5 and the middle area 21; Hud.select records which region was hit.
                if (Screen.screenId == 4) {

                    if (hitPanel(tx, ty, 5)) {
                        Hud.select(5);
                        stageManager.sendPress(27);

                        actionTaken = true;
                        return;
                    }


                    if (hitPanel(tx, ty, 0)) {
                        Hud.select(0);
                        stageManager.sendPress(1);

                        actionTaken = true;
                        return;
                    }


                    if (hitPanel(tx, ty, 1)) {
                        Hud.select(1);
                        stageManager.sendPress(6);
                        actionTaken = true;
                        return;
                    }


                    if (inLeftStrip(tx, ty)) {
                        Hud.select(2);
                        stageManager.sendPress(2);
                        actionTaken = true;
                        return;
                    }


                    if (inRightStrip(tx, ty)) {
                        Hud.select(3);
                        stageManager.sendPress(5);
                        actionTaken = true;
                        return;
                    }


                    if (inMiddleArea(tx, ty)) {
                        Hud.select(4);
                        stageManager.sendPress(21);
                        actionTaken = true;
                        return;
                    }
                }

                if(Screen.screenId == 2){

                    // HUD mode 3 blocks all presses on screen 2.
                    if(Hud.hudMode == 3){
                        return;
                    }

                    for (int i = 0; i < itemY.length; i++) {
                        if (hitItem(tx, ty, i)) {
                            selectedItem = i;

                            stageManager.sendPress(27);
                            return;
                        }
                    }


                    if(Hud.hudMode == 2){


                        if (hitButton(tx, ty, btnCornerA, 0)) {

                            stageManager.sendPress(1);
                            return;
                        }
                        if (hitButton(tx, ty, btnCornerB, 0)) {

                            stageManager.sendPress(6);
                            return;
                        }
                    }

                }

            }

            if (Screen.screenId == 3) {

                if(hitButton(tx, ty, btnCornerA, 0)){

                    stageManager.sendPress(1);
                    return;
                }

                if(hitButton(tx, ty, btnCornerB, 0)){

                    stageManager.sendPress(6);
                    return;
                }


            }



            // Grid buttons are checked without returning; at 55 pixel spacing with 51 pixel boxes
            // they cannot overlap, so at most one fires.
            if (Screen.screenId == 7) {

                if (hitButton(tx, ty, btnGrid10, 0)) {
                    stageManager.sendPress(16);
                    selectedButton = btnGrid10;
                    buttonPressed = true;
                }

                if (hitButton(tx, ty, btnGrid1, 0)) {
                    stageManager.sendPress(17);
                    selectedButton = btnGrid1;
                    buttonPressed = true;
                }
                if (hitButton(tx, ty, btnGrid2, 0)) {
                    stageManager.sendPress(18);
                    selectedButton = btnGrid2;
                    buttonPressed = true;
                }
                if (hitButton(tx, ty, btnGrid3, 0)) {
                    stageManager.sendPress(19);
                    selectedButton = btnGrid3;
                    buttonPressed = true;
                }
                if (hitButton(tx, ty, btnGrid4, 0)) {
                    stageManager.sendPress(20);
                    selectedButton = btnGrid4;
                    buttonPressed = true;
                }
                if (hitButton(tx, ty, btnGrid5, 0)) {
                    stageManager.sendPress(21);
                    selectedButton = btnGrid5;
                    buttonPressed = true;
                }
                if (hitButton(tx, ty, btnGrid6, 0)) {
                    stageManager.sendPress(22);
                    selectedButton = btnGrid6;
                    buttonPressed = true;
                }
                if (hitButton(tx, ty, btnGrid7, 0)) {
                    stageManager.sendPress(23);
                    selectedButton = btnGrid7;
                    buttonPressed = true;
                }
                if (hitButton(tx, ty, btnGrid8, 0)) {
                    stageManager.sendPress(24);
                    selectedButton = btnGrid8;
                    buttonPressed = true;
                }
                if (hitButton(tx, ty, btnGrid9, 0)) {
                    stageManager.sendPress(25);
                    selectedButton = btnGrid9;
                    buttonPressed = true;
                }

                if (hitButton(tx, ty, btnGrid11, 0)) {
                    stageManager.sendPress(3);
                    selectedButton = btnGrid11;
                    buttonPressed = true;
                }
            }
        }

        // Any press while the overlay shows dismisses it, resumes the stages and re-runs the soft
        // key check.
        if(showingPauseOverlay){
            showingPauseOverlay = false;
            stageManager.resume();
            checkSoftKeys();
        }
    }


    /**
     * Clears the press flags, then sends release codes mirroring handlePress; swapKeys exchanges
     * the left and right codes 27 and 29.
     */
    public void handleRelease(int tx, int ty) {

        int stateKey = 0;

        actionTaken = false;
        buttonPressed  = false;


        if (hitButton(tx, ty, btnLeft, 0)) {
            stateKey = GameMIDlet.swapKeys ? 29 : 27;
            stageManager.sendRelease(stateKey);
        }


        if (hitButton(tx, ty, btnRight, 0)) {
            stateKey = GameMIDlet.swapKeys ? 27 : 29;
            stageManager.sendRelease(stateKey);
        }


        // Screen 1 releases the bottom-button code again, or 0 when neither was hit.
        if (Screen.currentScreen == 1) {

            stageManager.sendRelease(stateKey);


        }

        if (Screen.currentScreen == 2) {
            // Only panels 0 and 1 and the strips release on screen 4.
            if (Screen.screenId == 4) {

                if (hitPanel(tx, ty, 0)) {
                    stateKey = 1;
                    stageManager.sendRelease(stateKey);
                    return;
                }

                if (hitPanel(tx, ty, 1)) {
                    stateKey = 6;
                    stageManager.sendRelease(stateKey);
                    return;
                }


                if (inLeftStrip(tx, ty)) {
                    stateKey = 2;
                    stageManager.sendRelease(stateKey);
                    return;
                }


                if (inRightStrip(tx, ty)) {
                    stateKey = 5;
                    stageManager.sendRelease(stateKey);
                    return;
                }


            }
        }
    }



}
