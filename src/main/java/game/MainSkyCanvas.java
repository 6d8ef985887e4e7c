/*
 * Runs a shooting game on a full-screen MIDP canvas: a grid of enemies loaded from a level file
 * moves down, the player fires bullets upward, and enemies drop objects that raise or lower the
 * life count. Each paint draws every object, checks the bullet/enemy, player/object and
 * player/enemy collisions, then decides whether a full-screen ad is shown. The player's paint
 * requests the next repaint, which keeps frames coming. Game objects live in fixed arrays where
 * null marks a free slot, and showfulladdscreen with addskipcode record a pending ad plus the
 * action advertisementsCallBack takes after it.
 */
package game;

import MelnoVio.ApplicationMidlet;
import MelnoVio.CommanFunctions;
import MelnoVio.Constants;
import MelnoVio.MainCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainSkyCanvas extends Canvas implements AdvertisementsListner {
    Image backButton;
    Image backgroundimage;
    Image tryagain;
    Image nextlevel;
    private Player player;
    /**
     * Slot index is row * colNum + column of the level grid; cells without an enemy, and destroyed
     * enemies, stay null.
     */
    private Enemy[] enemy;
    private int MAXNUMOFBULET = 10;
    private int MAXNUMFOBJECT = 10;
    private Bullet[] bullet;
    private FallingObject[] fallingObject;
    private int MAXFLYINFO = 10;
    /**
     * Floating text labels; a slot is freed once its label has risen above the top edge.
     */
    private ShowFlyingInfo[] showFlyingInfos = new ShowFlyingInfo[MAXFLYINFO];
    public static int screenheight;
    public static int screenwidth;
    int colNum = 9;
    int rowNum = 6;
    int MAXENEMY;
    /**
     * Cell size of the enemy grid; the constructor may replace these defaults according to screen
     * size.
     */
    private int imgw = 27;
    private int imgh = 30;
    int initialxCordE = 0;
    int xCord = 0;
    int yCord = 0;
    int move;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    private Font font1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Timer timer;
    BlasterTimer btimer;
    private int enemyType;
    private boolean isGameOver = false;
    private int score;
    private int LEVEL = 0;
    private int life = 3;
    /**
     * A value of 2 means a full-screen ad is pending and drawn instead of the normal ad strip.
     */
    private int showfulladdscreen = 0;
    /**
     * Action taken after the ad: 1 ends the game, 2 returns to the main canvas, 3 loads the next
     * level, 0 means none.
     */
    private int addskipcode = 0;
    public static boolean isTimerRunning = false;
    private Advertisements advertisements;
    public static MainSkyCanvas mainSkyCanvas;
    private Animation[] animation;
    private int aniX, aniY;
    /**
     * Seven level files; any LEVEL of 6 or more loads index 6.
     */
    private String[] level = {"/Level/level_1.txt", "/Level/level_2.txt",
            "/Level/level_3.txt", "/Level/level_4.txt", "/Level/level_5.txt"
            , "/Level/level_6.txt", "/Level/level_7.txt"};
    LevelManager levelManager;
    /**
     * Level grid read by genrateEnemy, indexed [row][column]; a value of 1 places an enemy.
     */
    public int[][] arr;

    public MainSkyCanvas() {
        mainSkyCanvas = this;
        setFullScreenMode(true);
        bullet = new Bullet[MAXNUMOFBULET];
        animation = new Animation[MAXNUMOFBULET];
        screenwidth = getWidth();
        screenheight = getHeight();
        advertisements = Advertisements.getInstanse(ApplicationMidlet.midlet, screenwidth, screenheight, this, this, ApplicationMidlet.checkAddValue);

        // Size bands pick the cell size, e.g. a 128x160 screen gets 15x10 cells; a 240x320 screen
        // matches no band and keeps the 27x30 defaults.
        if (screenheight < 208 && screenwidth < 176) {
            imgh = 10;
            imgw = 15;
        } else if (screenheight < 320 && screenwidth < 240) {

            imgh = 18;
            imgw = 25;
        } else if (screenheight >= 400 && screenwidth < 320) {

            imgh = 30;
            imgw = 27;
        } else if (screenheight > 320 && screenwidth > 400) {
            imgh = 35;
            imgw = 38;
        }
        // 9 columns by 6 rows gives 54 enemy slots.
        MAXENEMY = colNum * rowNum;
        enemy = new Enemy[MAXENEMY];
        fallingObject = new FallingObject[MAXNUMFOBJECT];
        // The player's y is set again on every paint to sit just above the bottom ad.
        player = new Player(this, advertisements.getBottomAddHeight());
        timer = new Timer();
        btimer = new BlasterTimer(this);
        // BlasterTimer runs at once and then every 500 ms.
        timer.schedule(btimer, 0, 500);
        loadImage();
        levelManager = new LevelManager();
        // The grid must be loaded before genrateEnemy, which reads arr.
        arr = levelManager.loadLevel(level[LEVEL], colNum, rowNum);
        genrateEnemy();
    }

    /*
    loadimages
     */
    private void loadImage() {
        try {
            backButton = Image.createImage("/templateRes/back.png");
            // On screens 128 pixels wide or less the back button is scaled to 12% by 5% of the
            // screen, otherwise to 25% by 12%.
            if (screenwidth <= 128) {
                backButton = CommanFunctions.scale(backButton, CommanFunctions.getPercentage(screenwidth, 12), CommanFunctions.getPercentage(screenheight, 5));
            } else {
                backButton = CommanFunctions.scale(backButton, CommanFunctions.getPercentage(screenwidth, 25), CommanFunctions.getPercentage(screenheight, 12));
            }
            backgroundimage = Image.createImage("/templateRes/Background.png");
            backgroundimage = CommanFunctions.scale(backgroundimage, screenwidth, screenheight);
            tryagain = Image.createImage("/templateRes/Try-again.png");
            tryagain = CommanFunctions.scale(tryagain, CommanFunctions.getPercentage(screenwidth, 25), CommanFunctions.getPercentage(screenheight, 12));
            nextlevel = Image.createImage("/templateRes/Next-Levels.png");
            nextlevel = CommanFunctions.scale(nextlevel, CommanFunctions.getPercentage(screenwidth, 25), CommanFunctions.getPercentage(screenheight, 12));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /*
     generate enemy
     */
    private void genrateEnemy() {
        // Centres the grid horizontally, e.g. a 240-wide screen with 25-pixel cells gives (240 -
        // 225) / 2 = 7.
        initialxCordE = (screenwidth - (imgw * colNum)) / 2;
        xCord = initialxCordE;
        // The first row starts just under the top ad.
        yCord = advertisements.getTopAddHeight();
        int obnjectCounter = 0;
        for (int i = 0; i < rowNum; i++) {
            for (int j = 0; j < colNum; j++) {
                if (arr[i][j] == 1) {
                    enemy[obnjectCounter] = new Enemy(this, xCord, yCord, 0);

                }
                xCord += imgw;
                // The counter advances for every cell, filled or not, so the slot is row * colNum
                // + column, e.g. row 1, column 2 gives slot 11.
                obnjectCounter++;
            }
            yCord += imgh;
            xCord = initialxCordE;
        }
    }

    /*
    checking collision between player and falling object;
     */
    private void checkCollisionfop() {
        for (int i = 0; i < MAXNUMFOBJECT; i++) {
            if (fallingObject[i] != null) {
                // Pixel-level test, so only opaque pixels count as contact.
                if (player.getSprite().collidesWith(fallingObject[i].getSprite(), true)) {
                    fallingObject[i].deletSprite();
                    // Type 1 gives an extra life and any other type takes one away; either way a
                    // label floats up from the player.
                    if (fallingObject[i].getType() == 1) {
                        life++;
                        genrateFInfo(player.getXcord(), player.getYcord(), "Life up", 0x990099);
                    } else {
                        life--;
                        genrateFInfo(player.getXcord(), player.getYcord(), "Life down", 0xff0033);
                    }
                    // The object is used up as soon as it touches the player.
                    fallingObject[i] = null;
                }
            }
        }
    }

    /*
    check collision between enemy and player, and whether all lives are lost
     */
    private void checkGameOver() {
        for (int i = 0; i < MAXENEMY; i++) {

            if (enemy[i] != null) {
                // Touching any enemy, or having no lives left, queues the ad with action 1, so the
                // game ends only after the ad is done.
                if (player.getSprite().collidesWith(enemy[i].getSprite(), true)) {
                    showfulladdscreen = 2;
                    addskipcode = 1;
                }
            }

            if (life <= 0) {
                showfulladdscreen = 2;
                addskipcode = 1;
            }


        }
    }

    int count = 0;
    int num;

    /*
    check for next level
     */
    public void nexLevel() {
        // Sets count to 1 if any enemy remains and to 0 once all are destroyed; paint reads it
        // before this call, so it acts on the previous frame's result.
        count = 0;
        for (int i = 0; i < MAXENEMY; i++) {
            if (enemy[i] != null) {
                count = 1;
            }
        }
    }

    /*
     move enemy according to level
     */
    public void moveEnemy() {
        // Only the pass where i equals LEVEL + 1 does any work, so each enemy moves 2 * (LEVEL +
        // 1) pixels per call, e.g. 6 pixels on LEVEL 2.
        for (int i = 1; i <= LEVEL + 1; i++) {
            if (LEVEL + 1 == i) {
                for (int j = 0; j < MAXENEMY; j++) {
                    if (enemy[j] != null) {
                        // An enemy keeps descending until its bottom edge reaches the band above
                        // the player; from then on the game-over ad is queued.
                        if (enemy[j].getYCord() < screenheight - enemy[j].getSprite().getHeight() - player.getPlayerHeight()) {
                            enemy[j].setyCord(enemy[j].getYCord() + 2 * i);
                        } else {
                            showfulladdscreen = 2;
                            addskipcode = 1;
                        }
                    }
                }
            }
        }
    }

    /*
    check collision between bullet and enemy
     */
    private void checkCollision() {
        for (int i = 0; i < MAXNUMOFBULET; i++) {
            if (bullet[i] != null) {
                for (int j = 0; j < MAXENEMY; j++) {
                    if (enemy[j] != null) {
                        if (bullet[i].getSprite().collidesWith(enemy[j].getSprite(), true)) {
                            // The position is saved before the enemy is removed, for the explosion
                            // animation.
                            aniX = enemy[j].getXCord();
                            aniY = enemy[j].getYCord();
                            enemy[j].deleteSprite();
                            enemy[j] = null;
                            generateanimation();
                            bullet[i] = null;
                            score += 10;
                            // Stopping here means a bullet destroys at most one enemy, worth 10
                            // points each.
                            break;
                        }
                    }
                }
            }
        }
    }

    /*
    generate animation
    */
    public void generateanimation() {
        // Uses the first free slot at aniX/aniY; when all slots are busy the animation is skipped.
        for (int i = 0; i < MAXNUMOFBULET; i++) {
            if (animation[i] == null) {
                animation[i] = new Animation(aniX, aniY);
                break;
            }
        }
    }

    /*
    draw animation
     */
    public void drawAnimation(Graphics g) {
        for (int i = 0; i < MAXNUMOFBULET; i++) {
            if (animation[i] != null) {
                animation[i].paint(g);
                // A flag of 1 means the animation has drawn its last frame, so its slot is freed.
                if (animation[i].getFlag() == 1) {
                    animation[i] = null;
                }
            }
        }
    }

    protected void paint(Graphics g) {
        // Flag 2 marks this canvas as the active one; with flag 1, advertisementsCallBack passes
        // the ad result on to the main canvas.
        ApplicationMidlet.midlet.flag = 2;
        g.setFont(font1);
        isTimerRunning = true;
        // The status row is drawn at the top ad's height.
        yCord = advertisements.getTopAddHeight();
        g.drawImage(backgroundimage, 0, 0, 0);
        g.setColor(0xffffff);
        g.drawString("Level" + LEVEL, 2, yCord, Graphics.TOP | Graphics.LEFT);
        g.drawString("Life" + life, screenwidth / 2, yCord, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Score" + score, screenwidth - 2, yCord, Graphics.TOP | Graphics.RIGHT);
        player.setYCord(screenheight - player.getPlayerHeight() - advertisements.getBottomAddHeight());
        // Everything is drawn before the collision checks, so removals made in this frame show on
        // the next one.
        drawBulet(g);
        player.doPaint(g);
        drawEnemy(g);
        drawFInfo(g);
        drawAnimation(g);
        drawFallingObjct(g);
        checkCollision();
        checkCollisionfop();
        checkGameOver();

        // With an ad pending, the scene is covered by the background and the full-screen ad; if
        // the ad cannot be drawn, the callback runs at once with the skip code so the pending
        // action still happens.
        if (showfulladdscreen == 2) {
            g.drawImage(backgroundimage, 0, 0, 0);
            boolean b = advertisements.drawFullScreenAdd(g);
            advertisements.setShowFullScreenAdd(true);
            if (!b) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        } else {
            advertisements.drawAdds(g, 0, 0);
            advertisements.setShowFullScreenAdd(false);
        }
        // The back control is hidden while the full-screen ad shows: an image on touch devices,
        // text otherwise.
        if (MainCanvas.isTouchEnable && showfulladdscreen != 2) {
            g.drawImage(backButton, screenwidth, screenheight, Graphics.RIGHT | Graphics.BOTTOM);
        } else if (showfulladdscreen != 2) {
            g.setColor(0);
            g.drawString("Back", screenwidth, screenheight, Graphics.RIGHT | Graphics.BOTTOM);
        }

        // The game-over screen clears the enemies on every frame until a soft key restarts or
        // leaves.
        if (isGameOver) {

            g.drawImage(backgroundimage, 0, 0, 0);
            isTimerRunning = false;
            clearEnemy();
            g.drawImage(backgroundimage, screenwidth, screenheight, 0);
            g.setColor(0x000000);
            g.setFont(font1);
            g.drawString("Game Over", screenwidth / 2, screenheight / 2, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Your Score is : " + score, screenwidth / 2, screenheight / 2 + font.getHeight(), Graphics.TOP | Graphics.HCENTER);
            if (MainCanvas.isTouchEnable && showfulladdscreen != 2) {
                g.drawImage(tryagain, 0, screenheight, Graphics.LEFT | Graphics.BOTTOM);
                g.drawImage(backButton, screenwidth, screenheight, Graphics.RIGHT | Graphics.BOTTOM);
            } else if (showfulladdscreen != 2) {
                g.setColor(0);
                g.setFont(font1);
                g.drawString("Try Again", 0, screenheight, Graphics.LEFT | Graphics.BOTTOM);
            }
        } else {
            // Count 0 means the previous check found no enemies; the nexLevel call below recounts,
            // so the prompt is drawn every frame while the level stays cleared.
            if (count == 0) {
                isTimerRunning = false;
                g.setColor(0);
                if (MainCanvas.isTouchEnable && showfulladdscreen != 2) {
                    g.drawImage(nextlevel, 0, screenheight, Graphics.LEFT | Graphics.BOTTOM);
                } else if (showfulladdscreen != 2) {
                    g.drawString("next level", 0, screenheight, Graphics.LEFT | Graphics.BOTTOM);
                }
                count = 1;
            }
        }
        // Recounting last sets count for the next frame and for the soft-key handling.
        nexLevel();
    }

    /*
    draw enemy ac to condition
     */
    private void drawEnemy(Graphics g) {
        for (int i = 0; i < MAXENEMY; i++) {
            if (enemy[i] != null) {
                enemy[i].doPaint(g);
            }
        }
    }

    /*
    draw flying info
     */
    public void drawFInfo(Graphics g) {

        for (int i = 0; i < MAXFLYINFO; i++) {
            if (showFlyingInfos[i] != null) {
                showFlyingInfos[i].paint(g);
                if (showFlyingInfos[i].yCord < 0) {
                    showFlyingInfos[i] = null;
                }
            }
        }

    }

    /*
   generate a random number in [st, end)
     */
    public static int randam(int st, int end) {
        Random random = new Random();
        int no = Math.abs(random.nextInt());
        return st + no % (end - st);
    }

    public void genrateFallingObject() {
        // Picks a random grid slot; an empty slot means nothing is marked this time.
        num = randam(0, MAXENEMY);
        if (enemy[num] != null) {
            // The type, 0 to 3, is kept for getFObjct, which drops the object later.
            enemyType = randam(0, 4);
            enemy[num].setIsanimate(true);
        }
    }

    /**
     * Uses num and enemyType left by the latest genrateFallingObject; an object spawns only if
     * that enemy still exists and a slot is free, starting half the enemy's height below its top
     * with a last argument from 1 to 3.
     */
    public void getFObjct() {
        for (int i = 0; i < MAXNUMFOBJECT; i++) {
            if (fallingObject[i] == null && enemy[num] != null) {
                // The enemy's animation stops and its frame goes back to 0 once it has dropped its
                // object.
                enemy[num].setIsanimate(false);
                enemy[num].setSpriteIndex(0);
                fallingObject[i] = new FallingObject(this, enemy[num].getXCord(), enemy[num].getYCord() + enemy[num].getEnemyHeight() / 2, enemyType, randam(1, 4));
                break;
            }
        }
    }

    public void drawFallingObjct(Graphics g) {

        for (int i = 0; i < MAXNUMFOBJECT; i++) {
            if (fallingObject[i] != null) {
                fallingObject[i].doPaint(g);
                // An object that falls below the screen frees its slot.
                if (fallingObject[i].getCordY() > screenheight) {
                    fallingObject[i] = null;
                }
            }
        }

    }

    /*
    draw bullet
     */
    private void drawBulet(Graphics g) {
        for (int i = 0; i < MAXNUMOFBULET; i++) {
            if (bullet[i] != null) {
                bullet[i].doPaint(g);
                // A bullet frees its slot only after it has fully left through the top edge.
                if (bullet[i].getYcor() + bullet[i].getHeight() < 0) {
                    bullet[i] = null;
                }
            }
        }
    }

    /*
    generate a bullet at the player position
     */
    public void genrateBulet() {
        for (int i = 0; i < MAXNUMOFBULET; i++) {
            if (bullet[i] == null) {
                // Bullets start at the player's horizontal centre and top edge; a shot is silently
                // dropped while all 10 slots are in flight.
                bullet[i] = new Bullet(this, player.getXcord() + player.getPlayerWidth() / 2, player.getYcord(), 5, screenwidth, screenheight);
                break;
            }
        }

    }

    /*
    generate flying info
     */
    public void genrateFInfo(int x, int y, String text, int color) {
        for (int i = 0; i < MAXFLYINFO; i++) {
            if (showFlyingInfos[i] == null) {
                // Uses the first free slot; when all are busy the label is dropped.
                showFlyingInfos[i] = new ShowFlyingInfo(x, y, text, color);
                break;
            }
        }

    }

    /**
     * Player sees every key first, and handles the fire key itself.
     */
    public void keyPressed(int keyCode) {
        player.keyPressed(keyCode);
        // Arrow keys also move the selection inside the ad strip.
        if (keyCode == Constants.LEFT_KEY) {
            advertisements.selectAdds(false, false);
        } else if (keyCode == Constants.RIGHT_KEY) {
            advertisements.selectAdds(false, false);
        } else if (keyCode == Constants.UP_KEY) {
            advertisements.selectAdds(true, false);
        } else if (keyCode == Constants.DOWN_KEY) {
            advertisements.selectAdds(false, true);
        } else if (keyCode == Constants.LEFT_SOFT_KEY) {
            // After game over, the left soft key restarts the current level with score 0 and 3
            // lives; in play with the level cleared it queues the ad with action 3, which advances
            // the level.
            if (isGameOver == true) {
                isTimerRunning = true;
                reset();
                if (LEVEL < 6) {
                    arr = levelManager.loadLevel(level[LEVEL], colNum, rowNum);
                } else {
                    arr = levelManager.loadLevel(level[6], colNum, rowNum);
                }
                genrateEnemy();
            } else if (count == 0) {
                showfulladdscreen = 2;
                addskipcode = 3;

            }
        } else if (keyCode == Constants.RIGHT_SOFT_KEY) {
            // After game over, the right soft key goes back to level 0 and straight to the main
            // canvas; in play it queues the ad with action 2, which leaves after the ad.
            if (isGameOver == true) {
                reset();
                LEVEL = 0;
                arr = levelManager.loadLevel(level[LEVEL], colNum, rowNum);
                genrateEnemy();
                ApplicationMidlet.midlet.callMainCanvas();
            } else {
                showfulladdscreen = 2;
                addskipcode = 2;
            }
        }

        // The ad module sees every key as well, after the game has handled it.
        advertisements.keyPressed(keyCode);
        repaint();
    }


    public void pointerPressed(int x, int y) {

        // A tap on the back button area, bottom right, acts as the right soft key; a tap in the
        // bottom-left area sized like the next-level image acts as the left soft key.
        int w = backButton.getWidth();
        int h = backButton.getHeight();
        if (x > (screenwidth - w) && x < screenwidth) {
            if (y > (screenheight - h) && y < screenheight) {
                keyPressed(Constants.RIGHT_SOFT_KEY);
                return;
            }
        } else if (x > 0 && x < nextlevel.getWidth() && y > screenheight - nextlevel.getHeight() && y < screenheight) {
            keyPressed(Constants.LEFT_SOFT_KEY);
            return;
        }
        // In the lower half, the left third steers left, the rightmost quarter steers right, and
        // any tap fires, so a tap in the left third both steers and fires.
        if (x > 0 && x < screenwidth / 3 && y > screenheight / 2 && y < screenheight) {
            keyPressed(Constants.LEFT_KEY);
        }
        if (x > 0 && x < screenwidth && y > screenheight / 2 && y < screenheight) {
            keyPressed(Constants.OK_KEY);
        }

        if (x > screenwidth / 2 + screenwidth / 4 && x < screenwidth && y > screenheight / 2 && y < screenheight) {
            keyPressed(Constants.RIGHT_KEY);
        }
        advertisements.pointerPressed(x, y);
        repaint();

    }


    protected void pointerReleased(int x, int y) {
        // Lifting the pointer in the left half stops leftward motion and in the right half
        // rightward motion.
        if (x < screenwidth / 2 && y < screenheight) {
            keyReleased(Constants.LEFT_KEY);
        }
        if (x > screenwidth / 2 && x < screenwidth && y < screenheight) {
            keyReleased(Constants.RIGHT_KEY);
        }

    }

    /*
    clear bullet
     */
    public void clearBullet() {
        for (int i = 0; i < MAXNUMOFBULET; i++) {
            if (bullet[i] != null) {
                bullet[i] = null;
            }
        }
    }

    /*
    clear animation
     */
    public void clearAni() {
        for (int i = 0; i < MAXNUMOFBULET; i++) {
            if (animation[i] != null) {
                animation[i] = null;
            }
        }
    }

    /*
   reset all game condition
    */
    public void resetGame() {

        // Used between levels: score, lives and LEVEL are kept; count is set to 1 so no next-level
        // prompt shows before the new grid is counted.
        count = 1;
        clearEnemy();
        clearFallingObject();
        nullFInfo();
        clearBullet();
        clearAni();
        player.setXCord(screenwidth / 2 - player.getPlayerWidth() / 2);
        player.setYCord(screenheight - player.getPlayerHeight() - advertisements.getBottomAddHeight());

    }

    /*
    clear flying info
     */
    public void nullFInfo() {
        for (int i = 0; i < MAXFLYINFO; i++) {
            if (showFlyingInfos[i] != null) {
                showFlyingInfos[i] = null;
            }
        }
    }

    /*
     reset score, life and all game objects
     */
    public void reset() {
        // Unlike resetGame, this also zeroes the score, restores 3 lives and clears the game-over
        // state; LEVEL is left for the caller to set.
        score = 0;
        life = 3;
        count = 1;
        isGameOver = false;
        clearEnemy();
        clearFallingObject();
        nullFInfo();
        clearAni();
        clearBullet();
        player.setXCord(screenwidth / 2 - player.getPlayerWidth() / 2);
        player.setYCord(screenheight - player.getPlayerHeight() - advertisements.getBottomAddHeight());

    }

    /*
    clear enemy all enemy
    */

    private void clearEnemy() {
        for (int i = 0; i < MAXENEMY; i++) {
            if (enemy[i] != null) {
                enemy[i] = null;
            }
        }
    }

    /*
    clear all falling object
      */

    private void clearFallingObject() {
        for (int i = 0; i < MAXNUMFOBJECT; i++) {
            if (fallingObject[i] != null) {
                fallingObject[i] = null;
            }
        }
    }

    protected void keyReleased(int keyCode) {
        if (keyCode == Constants.LEFT_KEY) {
            player.keyReleased(keyCode);
        }
        if (keyCode == Constants.RIGHT_KEY) {
            player.keyReleased(keyCode);
        }
    }

    public void advertisementsCallBack(int code) {
        // While the main canvas is active, the ad result belongs to it.
        if (ApplicationMidlet.midlet.flag == 1) {
            ApplicationMidlet.midlet.mainCanvas.advertisementsCallBack(code);
            return;
        }
        advertisements.setShowFullScreenAdd(false);
        if (addskipcode == 1) {
            // Action 1 ends the game; lives are reset here and again by reset when play restarts.
            isGameOver = true;
            life = 3;
        } else if (addskipcode == 2) {
            ApplicationMidlet.midlet.callMainCanvas();
            isTimerRunning = false;
        } else if (addskipcode == 3) {
            // Action 3 clears the objects, advances LEVEL, loads its grid (index 6 once LEVEL
            // reaches 6) and places the new enemies.
            isTimerRunning = true;
            resetGame();
            LEVEL++;
            if (LEVEL < 6) {
                arr = levelManager.loadLevel(level[LEVEL], colNum, rowNum);
            } else {
                arr = levelManager.loadLevel(level[6], colNum, rowNum);
            }
            genrateEnemy();

        }
        // Clearing both codes keeps the next paint from showing the ad again.
        addskipcode = 0;
        showfulladdscreen = 0;
        repaint();

    }

    public void doRepaint() {
        repaint();
    }
}
