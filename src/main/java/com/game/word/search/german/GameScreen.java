/*
 * Runs one word-search puzzle screen: it builds the letter board, turns a drag into a snapped
 * highlight line and collected letters, keeps a clock, and records score and level progress when a
 * level ends. onCreate wires the board, the result and pause overlays and a loading bar, and posts
 * a runnable two seconds later. loadPuzzle then fills the letters grid from a WordLoader and has a
 * BoardBuilder build the cells and word list from this screen's fields. The touch listener is
 * given this screen, and updateSelectionLine works from the row and column fields it holds. A
 * Timer task runs every 1000 ms and nextClockText formats the time. Pausing, backgrounding and
 * finishing all stop that Timer. finishLevel shows the result overlay, adds the time to the stored
 * score, moves the saved level forward and clears the saved line segments.
 */
package com.game.word.search.german;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.grid.GridConfig;
import com.game.support.AdBanner;
import com.game.support.BoardBuilder;
import com.game.support.GameManager;
import com.game.support.LetterPath;
import com.game.support.SaveStore;
import com.game.support.WordLoader;
import com.game.util.GameSnapshot;
import com.game.util.Logger;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

/**
 * <p/>
 * Game core class. Grip touch events and draw lines
 */

public class GameScreen extends Activity {

    /**
     * loadPuzzle copies rowCount * colCount characters from this string, row by row, into letters.
     */
    public String letterGrid = null;
    public char[][] letters = null;
    /**
     * loadPuzzle fills this only while it is empty, so the words survive later reloads of the
     * board.
     */
    public ArrayList wordList = new ArrayList();
    /**
     * These four vectors run in parallel, with one entry per saved line segment holding Integer
     * pixel coordinates. drawSavedLines reads the same index from each of them, so they must stay
     * the same length. finishLevel clears all four.
     */
    public Vector segmentX1s = new Vector();
    public Vector segmentY1s = new Vector();
    public Vector segmentX2s = new Vector();
    public Vector segmentY2s = new Vector();
    public TextView[][] cellViews = null;
    /**
     * Set in loadPuzzle from WordLoader.wordParts.length, and only on the call that first fills
     * wordList.
     */
    public int wordCount = 0;
    /**
     * Pixel size of one board cell, computed in loadPuzzle. Every line coordinate and the stroke
     * passed to redrawn lines is derived from these.
     */
    public int cellWidth = 0;
    public int cellHeight = 0;
    public RelativeLayout boardLayout;
    public RelativeLayout rootLayout;
    TextView infoView;
    String foundWord;
    /**
     * Read from the db_sound_lock preference in onCreate. startMusic plays music only when this is
     * 2.
     */
    int soundLockMode = 0;
    boolean soundOn = false;
    /**
     * updateSelectionLine copies the touched cell into start. It passes origin and current to
     * AngleCalculator, aims the line at the current cell, and writes the snapped end cell into
     * target.
     */
    int originRow;
    int originCol;
    int currentRow;
    int currentCol;
    int startRow;
    int startCol;
    int targetRow;
    int targetCol;
    View.OnClickListener resultClickListener = new GameScreenClickListener(
            this);
    View.OnClickListener pauseClickListener = new GameScreenMenuListener(this);
    ProgressBar loadingBar = null;
    /**
     * drawSavedLines picks one of these colors at random for each redrawn segment.
     */
    String[] highlightColors = {"#DF013A", "#DF01D7", "#7401DF", "#0174DF",
            "#01DFD7", "#01DF3A", "#A5DF00"};
    Random random = new Random();
    boolean levelStarted = false;
    boolean boardReady = false;
    /**
     * The board layout gets this listener in onCreate, and the listener is given this screen.
     */
    View.OnTouchListener boardTouchListener = new GameScreenTouchListener(this);
    LineDrawView lineView;
    /**
     * Starts at -1, which lies outside the board, until updateSelectionLine copies the touched
     * cell in.
     */
    int lastRow = -1;
    int lastCol = -1;
    int touchRow = 0;
    int touchCol = 0;
    BoardBuilder puzzle;
    LinearLayout resultLayout;
    public GameManager database;
    LinearLayout pauseLayout;
    /**
     * Pixel end points of the line that updateSelectionLine last set on lineView.
     */
    int lineX1 = 0;
    int lineY1 = 0;
    int lineX2 = 0;
    int lineY2 = 0;
    /**
     * Defaults to 9; loadPuzzle replaces both counts with GridConfig.rows and GridConfig.cols.
     */
    private int rowCount = 9;
    int colCount = 9;
    private Timer clockTimer;

    /**
     * Appends characters from the last index down to 0, so "ABC" gives "CBA" and an empty string
     * gives an empty string. A null argument throws NullPointerException at s.length().
     */
    final String reverse(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = (s.length() - 1); i >= 0; i--)
            sb.append(s.charAt(i));
        return sb.toString();
    }

    /**
     * Adds the current clock text in elapsedTime to a stored total, both in minutes:seconds form,
     * and returns the sum with seconds padded to two digits. Example: elapsedTime "1:45" plus
     * stored "2:30" gives minutes 3 and seconds 75, which carries to 4 minutes 15 seconds, so the
     * result is "4:15".
     */
    private String addElapsedTime(String string) {

        int oldMinute = 0;
        int oldSeconds = 0;
        int resultMinute = 0;
        int resultSeconds = 0;

        // Both strings need a colon-separated pair whose parts parse as integers; otherwise
        // indexing or Integer.parseInt throws.
        String[] arr = elapsedTime.split(":");
        if (arr[0] != null && arr[1] != null) {
            oldMinute = Integer.parseInt(arr[0]);
            oldSeconds = Integer.parseInt(arr[1]);
        }

        String[] newArr = string.split(":");
        resultMinute = Integer.parseInt(newArr[0]) + oldMinute;
        resultSeconds = Integer.parseInt(newArr[1]) + oldSeconds;
        // Whole minutes in the seconds sum carry over: 75 seconds adds 75 / 60 = 1 minute and
        // keeps 75 % 60 = 15 seconds.
        resultMinute = resultMinute + (resultSeconds / 60);
        resultSeconds = resultSeconds % 60;

        String result;
        // Seconds below 10 get a leading zero, so 4 minutes 5 seconds reads "4:05" and not "4:5".
        if (resultSeconds < 10) {
            result = resultMinute + ":" + "0" + resultSeconds;
        } else {
            result = resultMinute + ":" + resultSeconds;
        }


        return result;
    }

    /**
     * nextClockText reads seconds and minutes and carries 60 seconds into a minute; resetClock
     * sets all three to zero.
     */
    public int seconds = 0;
    public int minutes = 0;
    public int hours = 0;
    int tickCount = 0;
    /**
     * Holds the last text built by nextClockText and starts empty. saveScore, through
     * addElapsedTime, adds this value to the stored total.
     */
    String elapsedTime = "";
    /**
     * togglePauseMenu uses this flag, not the overlay's visibility, to decide whether to hide or
     * show the menu.
     */
    boolean pauseMenuShown = false;
    private ScreenReceiver screenReceiver;
    private MediaPlayer musicPlayer = null;
    /**
     * Set by finishLevel. Once it is true, onPause and onStop stop saving the game.
     */
    boolean levelFinished = false;

    /**
     * Recreates one LineDrawView on the board for each saved segment, with a random color from
     * highlightColors. The third constructor argument is cellWidth/2 + cellWidth/6; with cellWidth
     * 60 that is 30 + 10 = 40. Entries are cast to Integer, so any other type in the vectors
     * throws ClassCastException.
     */
    final void drawSavedLines() {

        Logger.logMessage(
                "Sizes",
                segmentX1s.size() + "  " + segmentY1s.size() + "  "
                        + segmentX2s.size() + "  " + segmentY2s.size());

        if (!segmentX1s.isEmpty()) {
            LineDrawView line;
            for (int hh = 0; hh < segmentX1s.size(); hh++) {
                line = new LineDrawView(GameScreen.this, Color
                        .parseColor(highlightColors[random
                                .nextInt(highlightColors.length)]), (cellWidth / 2)
                        + (cellWidth / 6));
                line.setLine((Integer) segmentX1s.get(hh),
                        (Integer) segmentY1s.get(hh),
                        (Integer) segmentX2s.get(hh),
                        (Integer) segmentY2s.get(hh));
                boardLayout.addView(line);
            }
        }
    }

    /**
     * Inflates the result overlay to fill the center layout and keeps it hidden until finishLevel
     * shows it. It sets the typeface, loads a medium-rectangle ad, and points both the next and
     * home buttons at the same resultClickListener.
     */
    private void setupResultLayout() {

        // The overlay is added to this center layout at the end, so it is drawn above the children
        // already in it.
        RelativeLayout rLayout = (RelativeLayout) findViewById(R.id.centerLayGameLevel);
        resultLayout = (LinearLayout) this.getLayoutInflater().inflate(
                R.layout.puzzle_result, null);
        RelativeLayout.LayoutParams params_main = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        params_main.addRule(RelativeLayout.CENTER_IN_PARENT);

        resultLayout.setLayoutParams(params_main);

        resultLayout.setVisibility(View.GONE);

        TextView bannerTxt = (TextView) resultLayout
                .findViewById(R.id.puzzleSolved);

        bannerTxt.setTypeface(database.loadTypeface(this));

        View btnNext = resultLayout.findViewById(R.id.btnNextPuzzle);
        btnNext.setOnClickListener(resultClickListener);

        TextView txtHome = (TextView) resultLayout.findViewById(R.id.btnHome);
        txtHome.setTypeface(database.loadTypeface(this));

        View btnCancel = resultLayout.findViewById(R.id.btnHome);
        btnCancel.setOnClickListener(resultClickListener);

        TextView txtNext = (TextView) resultLayout
                .findViewById(R.id.btnNextPuzzle);
        txtNext.setTypeface(database.loadTypeface(this));

        LinearLayout adLay = (LinearLayout) resultLayout
                .findViewById(R.id.adLayLevel);

        AdBanner.loadBanner(GameScreen.this, AdSize.MEDIUM_RECTANGLE, adLay);

        resultLayout.setVisibility(View.GONE);
        rLayout.addView(resultLayout);
    }

    /**
     * Builds the pause overlay in the same way as the result overlay, hidden at first. The resume
     * and home buttons share pauseClickListener, and togglePauseMenu is what shows the overlay.
     */
    private void setupPauseLayout() {

        RelativeLayout rLayout = (RelativeLayout) findViewById(R.id.centerLayGameLevel);
        pauseLayout = (LinearLayout) this.getLayoutInflater().inflate(
                R.layout.pause_menu, null);
        RelativeLayout.LayoutParams params_main1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        params_main1.addRule(RelativeLayout.CENTER_IN_PARENT);

        pauseLayout.setLayoutParams(params_main1);

        pauseLayout.setVisibility(View.GONE);

        TextView bannerTxt = (TextView) pauseLayout
                .findViewById(R.id.gamepausedtxt);

        bannerTxt.setTypeface(database.loadTypeface(this));

        View btnNext = pauseLayout.findViewById(R.id.pauseResume);
        btnNext.setOnClickListener(pauseClickListener);

        TextView txtHome = (TextView) pauseLayout.findViewById(R.id.pauseResume);
        txtHome.setTypeface(database.loadTypeface(this));

        View btnCancel = pauseLayout.findViewById(R.id.pauseHome);
        btnCancel.setOnClickListener(pauseClickListener);

        TextView txtNext = (TextView) pauseLayout
                .findViewById(R.id.pauseHome);
        txtNext.setTypeface(database.loadTypeface(this));

        LinearLayout adLay = (LinearLayout) pauseLayout
                .findViewById(R.id.adLayPauseMenu);

        AdBanner.loadBanner(GameScreen.this, AdSize.MEDIUM_RECTANGLE, adLay);

        pauseLayout.setVisibility(View.GONE);
        rLayout.addView(pauseLayout);
    }

    /**
     * Adds a centered ProgressBar with a maximum of 100 to the center layout, then starts a
     * ProgressThread that is given this screen.
     */
    private void showLoadingBar() {

        loadingBar = new ProgressBar(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingBar.setLayoutParams(params);

        loadingBar.setMax(100);

        // As a clickable view, the bar takes the touches that land within its own bounds.
        loadingBar.setClickable(true);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.centerLayGameLevel);
        layout.addView(loadingBar);

        new ProgressThread(GameScreen.this).start();

    }

    /**
     * Must run after the board has been laid out, because the cell sizes come from the board's
     * width and height; before layout both are 0, and so is every cell size. Integer division
     * drops leftover pixels: a board 545 pixels wide with 9 columns gives cellWidth 60, and 5
     * pixels are left unused.
     */
    final void loadPuzzle() {

        int k = 0;
        WordLoader loader = new WordLoader();
        loader.loadWords(GameScreen.this);
        letterGrid = new String(loader.wordLine);
        cellWidth = boardLayout.getWidth() / GridConfig.cols; // Size of each cell (letter container)
        cellHeight = boardLayout.getHeight() / GridConfig.rows;

        rowCount = GridConfig.rows;
        colCount = GridConfig.cols;
        letters = new char[rowCount][colCount];

        // letterGrid must hold at least rows * cols characters, or charAt throws
        // StringIndexOutOfBoundsException. With a 9x9 board, k runs from 0 to 80, and cell (1,0)
        // takes index 9.
        for (int r = 0; r < rowCount; r++)
            for (int c = 0; c < colCount; c++)
                letters[r][c] = letterGrid.charAt(k++);

        if (wordList.size() == 0) { // The word list is filled only once
            wordCount = loader.wordParts.length;
            for (int s = 0; s < loader.wordParts.length; s++)
                wordList.add(loader.wordParts[s]);
        }
        // Clears the previous puzzle's views, including any LineDrawView added to the board,
        // before BoardBuilder builds new ones.
        if (boardLayout.getChildCount() > 0)
            boardLayout.removeAllViews(); // Remove only if there are views to
        // remove

        puzzle = new BoardBuilder();
        // BoardBuilder is handed this screen after letters, the cell sizes and wordList are set.
        puzzle.buildGrid(GameScreen.this);
        puzzle.buildWordList(GameScreen.this);

    }

    /**
     * Adds this level's time to the stored total for the current difficulty, with one preference
     * key for each of difficulties 1 to 4. Any other difficulty stores nothing.
     */
    private void saveScore() {

        switch (database.getDifficulty()) {
            case 1:

                String resultJunior = addElapsedTime(database.getStringPref(
                        GameScreen.this, "db_score_junior"));
                database.putStringPref(GameScreen.this,
                        "db_score_junior", resultJunior);

                break;
            case 2:
                String resultMaster = addElapsedTime(database.getStringPref(
                        GameScreen.this, "db_score_master"));
                database.putStringPref(GameScreen.this,
                        "db_score_master", resultMaster);
                break;
            case 3:
                String resultGenius = addElapsedTime(database.getStringPref(
                        GameScreen.this, "db_score_genius"));
                database.putStringPref(GameScreen.this,
                        "db_score_genius", resultGenius);

                break;
            case 4:

                String resultMix = addElapsedTime(database.getStringPref(
                        GameScreen.this, "db_score_mix"));
                database.putStringPref(GameScreen.this,
                        "db_score_mix", resultMix);

                break;
            default:
                break;

        }

    }

    /**
     * Moves the in-memory progress to the next level. The difficulty's key is written only when
     * the new progress is higher than the value saved before the step, so replaying an older level
     * never lowers the stored level. The limits are: below 600 for difficulties 1 and 2, below 400
     * for 3, and below 1600 for 4. For example, with difficulty 3 at progress 399, 400 is not
     * below 400, so nothing changes.
     */
    private void advanceLevel() {

        switch (database.getDifficulty()) {
            case 1:

                int savedProgressJun = database.getIntPref(GameScreen.this,
                        "db_level_junior");

                if ((database.getProgress() + 1) < 600) {
                    database.setProgress(database.getProgress() + 1);
                    if (database.getProgress() > savedProgressJun)
                        database.putIntPref(GameScreen.this,
                                "db_level_junior",
                                database.getProgress());
                }
                break;

            case 2:

                int savedProgressMas = database.getIntPref(GameScreen.this,
                        "db_level_master");

                if ((database.getProgress() + 1) < 600) {
                    database.setProgress(database.getProgress() + 1);
                    if (database.getProgress() > savedProgressMas)
                        database.putIntPref(GameScreen.this,
                                "db_level_master",
                                database.getProgress());
                }
                break;

            case 3:

                int savedProgressGen = database.getIntPref(GameScreen.this,
                        "db_level_genius");
                if ((database.getProgress() + 1) < 400) {
                    database.setProgress(database.getProgress() + 1);
                    if (database.getProgress() > savedProgressGen)
                        database.putIntPref(GameScreen.this,
                                "db_level_genius",
                                database.getProgress());
                }

                break;

            case 4:
                int savedProgressMix = database.getIntPref(GameScreen.this,
                        "db_level_mix");
                if ((database.getProgress() + 1) < 1600) {
                    database.setProgress(database.getProgress() + 1);
                    if (database.getProgress() > savedProgressMix)

                        database.putIntPref(GameScreen.this,
                                "db_level_mix",
                                database.getProgress());
                }

                break;
            default:
                break;

        }

    }

    /**
     * Only the counters are zeroed; elapsedTime and tickCount keep their values.
     */
    final void resetClock() {

        seconds = 0;
        minutes = 0;
        hours = 0;

    }

    /**
     * Cancels the Timer and sets it to null, so the null check in startClock creates a fresh one
     * next time. When no Timer exists, the call only runs System.gc().
     */
    private void stopClock() {

        if (clockTimer != null) {
            clockTimer.cancel();
            clockTimer.purge();
            clockTimer = null;
        }

        System.gc();
    }

    /**
     * When the menu is shown, this hides it and restarts the clock; otherwise it shows the menu
     * and stops the clock, so paused time is not counted.
     */
    private void togglePauseMenu() {

        if (pauseMenuShown) {
            pauseLayout.setVisibility(View.GONE);
            pauseMenuShown = false;
            startClock();
        } else {

            if (pauseLayout.getVisibility() != View.VISIBLE) {
                pauseLayout.setVisibility(View.VISIBLE);
            }
            stopClock();
            pauseMenuShown = true;
        }

    }

    /**
     * Acts only when soundLockMode is 2. Any existing player is released before a new looping one
     * is created, so only one player is held at a time.
     */
    final void startMusic() {

        if (soundLockMode == 2) {
            if (musicPlayer != null) {
                musicPlayer.release();
                musicPlayer = null;
            }
            musicPlayer = MediaPlayer.create(GameScreen.this,
                    R.raw.zayinvu);
            musicPlayer.setLooping(true);
            if (!musicPlayer.isPlaying()) {
                musicPlayer.start();
            }
        }

    }

    /**
     * Stops and releases the player only when it is playing. Otherwise the field keeps its
     * reference, and startMusic releases that reference before creating a new player.
     */
    private void stopMusic() {

        if (musicPlayer != null) {

            if (musicPlayer.isPlaying()) {
                musicPlayer.stop();
                musicPlayer.release();
                musicPlayer = null;
            }
        }

    }

    /**
     * Listens for ACTION_USER_PRESENT, which is sent once the user gets past the keyguard.
     * onResume calls this and onPause unregisters the receiver, so each resume registers a fresh
     * one.
     */
    private void registerScreenReceiver() {

        screenReceiver = new ScreenReceiver(this);
        final IntentFilter theFilter = new IntentFilter();

        theFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, theFilter);

    }

    /**
     * Empties LetterPath.visitedCells from the front. Each entry is an int[] whose two values
     * index cellViews, and that cell's view is scaled from 1.0 to 1.5 about its center over 1000
     * ms. The shared list is empty when the method returns.
     */
    public void animateVisitedCells() {

        ScaleAnimation animation = null;
        while (!LetterPath.visitedCells.isEmpty()) {
            int[] cell = (int[]) LetterPath.visitedCells.get(0);
            LetterPath.visitedCells.remove(0);
            animation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            cellViews[cell[0]][cell[1]].setAnimation(animation);
            animation.setDuration(1000);
            animation.start();
        }

    }

    /**
     * saveScore reads elapsedTime, which resetClock leaves unchanged, so the order of these two
     * calls does not change the saved time. The clock is stopped before its counters are zeroed.
     * Setting levelFinished keeps onPause and onStop from saving the level as in progress, and
     * clearing the segment vectors leaves drawSavedLines with nothing to redraw.
     */
    protected void finishLevel() {

        if (resultLayout.getVisibility() != View.VISIBLE)
            resultLayout.setVisibility(View.VISIBLE);

        saveScore();

        advanceLevel();

        stopClock();

        resetClock();

        levelFinished = true;

        segmentX1s.clear();
        segmentY1s.clear();
        segmentX2s.clear();
        segmentY2s.clear();

    }

    // Snaps the dragged line to one of eight directions and reads the letters under it
    protected void updateSelectionLine() {

        // The touched cell becomes both the last cell and the fixed start of the line.
        lastRow = touchRow;
        lastCol = touchCol;
        startRow = touchRow;
        startCol = touchCol;

        // Takes an angle in degrees, which the branches below split into bands: 0–22, 23–67,
        // 68–117, 118–157, and anything else.
        int angle = AngleCalculator.computeAngle(startRow, startCol, originRow,
                originCol, currentRow, currentCol);

        // When the current row is at or below the start row (same or larger index), this half runs
        // and uses the collectors named Up. When the current row is above the start row, the other
        // half uses the Down ones. The 0–22 band and the catch-all band are horizontal in both
        // halves.
        if (startRow <= currentRow) {
            if (angle >= 0 && angle <= 22) {


                // Horizontal band: the line stays on the current row and reaches to the start
                // column.
                targetRow = currentRow;
                targetCol = startCol;

                //Boundary Check
                if (targetRow >= 0 && targetRow < rowCount && targetCol >= 0 && targetCol < colCount) {
                    // The line ends sit inside the cells: one third in from the left of the
                    // current cell, one third in from the right of the target cell, both at
                    // mid-height. With 60-pixel cells, current (2,1) and target (2,4) give
                    // (80,150) to (280,150).
                    int endX = (currentCol) * cellWidth + (cellWidth / 3);
                    int endY = (currentRow) * cellHeight + (cellHeight / 2);

                    int stX = (targetCol + 1) * cellWidth - (cellWidth / 3);
                    int stY = (targetRow) * cellHeight + (cellHeight / 2);

                    lineX1 = endX;
                    lineY1 = endY;
                    lineX2 = stX;
                    lineY2 = stY;

                    lineView.setLine(endX, endY, stX, stY);

                    Logger.logMessage("values", targetRow + "  " + targetCol
                            + "----" + currentRow + "  " + currentCol);
                    // These upper bounds repeat the check against GridConfig, which matches
                    // rowCount and colCount once loadPuzzle has run, and they also cover
                    // currentRow and currentCol.
                    if (targetRow < GridConfig.rows
                            && currentRow < GridConfig.rows
                            && targetCol < GridConfig.cols
                            && currentCol < GridConfig.cols)

                        foundWord = LetterPath.collectRight(currentRow, currentCol,
                                targetRow, targetCol, letters);

                }
            } else if (angle > 22 && angle <= 67) {


                // Diagonal band: the target column is offset from the current column by the row
                // distance, which keeps the line at 45 degrees. With start row 2 and current
                // (5,3), the target is (2,6).
                targetRow = startRow;
                targetCol = currentCol + (currentRow - startRow);

                //Boundary Check
                if (targetRow >= 0 && targetRow < rowCount && targetCol >= 0 && targetCol < colCount) {

                    // The end points are placed a third in from the cell corners along the
                    // diagonal, so the line stays inside the first and last cells.
                    int endX = (currentCol) * cellWidth + (cellWidth / 3);
                    int endY = (currentRow + 1) * cellHeight
                            - (cellHeight / 3);

                    int stX = (targetCol + 1) * cellWidth - (cellWidth / 3);
                    int stY = (targetRow) * cellHeight + (cellHeight / 3);

                    lineX1 = endX;
                    lineY1 = endY;
                    lineX2 = stX;
                    lineY2 = stY;

                    lineView.setLine(endX, endY, stX, stY);

                    Logger.logMessage("values", targetRow + "  " + targetCol
                            + "----" + currentRow + "  " + currentCol);
                    if (targetRow < GridConfig.rows
                            && currentRow < GridConfig.rows
                            && targetCol < GridConfig.cols
                            && currentCol < GridConfig.cols)

                        foundWord = LetterPath.collectUpRight(currentRow, currentCol,
                                targetRow, targetCol, letters);

                }
            } else if (angle > 67 && angle <= 117) {


                // Vertical band: the target is the start row in the current column, and both ends
                // are centered horizontally in their cells.
                targetRow = startRow;
                targetCol = currentCol;

                //Boundary Check
                if (targetRow >= 0 && targetRow < rowCount && targetCol >= 0 && targetCol < colCount) {

                    int endX = (currentCol) * cellWidth + (cellWidth / 2);
                    int endY = (currentRow + 1) * cellHeight
                            - (cellHeight / 3);

                    int stX = (targetCol) * cellWidth + (cellWidth / 2);
                    int stY = (targetRow) * cellHeight + (cellHeight / 3);

                    lineX1 = endX;
                    lineY1 = endY;
                    lineX2 = stX;
                    lineY2 = stY;

                    lineView.setLine(endX, endY, stX, stY);

                    Logger.logMessage("values", targetRow + "  " + targetCol
                            + "----" + currentRow + "  " + currentCol);
                    if (targetRow < GridConfig.rows
                            && currentRow < GridConfig.rows
                            && targetCol < GridConfig.cols
                            && currentCol < GridConfig.cols)

                        foundWord = LetterPath.collectUp(currentRow, currentCol,
                                targetRow, targetCol, letters);

                }
            } else if (angle > 117 && angle <= 157) {


                // This diagonal runs the other way: with start row 2 and current (5,6), the target
                // column is 6 - 3 = 3, giving (2,3).
                targetRow = startRow;
                targetCol = currentCol - (currentRow - startRow);

                //Boundary Check
                if (targetRow >= 0 && targetRow < rowCount && targetCol >= 0 && targetCol < colCount) {
                    int endX = (currentCol + 1) * cellWidth
                            - (cellWidth / 3);
                    int endY = (currentRow + 1) * cellHeight
                            - (cellHeight / 3);

                    int stX = (targetCol) * cellWidth + (cellWidth / 3);
                    int stY = (targetRow) * cellHeight + (cellHeight / 3);

                    lineX1 = endX;
                    lineY1 = endY;
                    lineX2 = stX;
                    lineY2 = stY;

                    lineView.setLine(endX, endY, stX, stY);

                    Logger.logMessage("values", targetRow + "  " + targetCol
                            + "----" + currentRow + "  " + currentCol);
                    if (targetRow < GridConfig.rows
                            && currentRow < GridConfig.rows
                            && targetCol < GridConfig.cols
                            && currentCol < GridConfig.cols)

                        foundWord = LetterPath.collectUpLeft(currentRow, currentCol,
                                targetRow, targetCol, letters);

                }
            } else {

                // Angles above 157 get the same target cell as the first band. The end points are
                // mirrored: a third in from the right of the current cell and from the left of the
                // target cell.
                targetRow = currentRow;
                targetCol = startCol;

                //Boundary Check
                if (targetRow >= 0 && targetRow < rowCount && targetCol >= 0 && targetCol < colCount) {
                    int endX = (currentCol + 1) * cellWidth
                            - (cellWidth / 3);
                    int endY = (currentRow) * cellHeight + (cellHeight / 2);

                    int stX = (targetCol) * cellWidth + (cellWidth / 3);
                    int stY = (targetRow) * cellHeight + (cellHeight / 2);

                    lineX1 = endX;
                    lineY1 = endY;
                    lineX2 = stX;
                    lineY2 = stY;

                    lineView.setLine(endX, endY, stX, stY);

                    Logger.logMessage("values", targetRow + "  " + targetCol
                            + "----" + currentRow + "  " + currentCol);
                    if (targetRow < GridConfig.rows
                            && currentRow < GridConfig.rows
                            && targetCol < GridConfig.cols
                            && currentCol < GridConfig.cols)

                        foundWord = LetterPath.collectLeft(currentRow, currentCol,
                                targetRow, targetCol, letters);

                }
            }

        } else {

            // Here the current row is above the start row. The bands are the same, and the offsets
            // use startRow - currentRow so the row distance stays positive.
            if (angle >= 0 && angle <= 22) {

                targetRow = currentRow;
                targetCol = startCol;

                //Boundary Check
                if (targetRow >= 0 && targetRow < rowCount && targetCol >= 0 && targetCol < colCount) {
                    int endX = (currentCol) * cellWidth + (cellWidth / 3);
                    int endY = (currentRow) * cellHeight + (cellHeight / 2);

                    int stX = (targetCol + 1) * cellWidth - (cellWidth / 3);
                    int stY = (targetRow) * cellHeight + (cellHeight / 2);

                    lineX1 = endX;
                    lineY1 = endY;
                    lineX2 = stX;
                    lineY2 = stY;

                    lineView.setLine(endX, endY, stX, stY);

                    Logger.logMessage("values", targetRow + "  " + targetCol
                            + "----" + currentRow + "  " + currentCol);
                    if (targetRow < GridConfig.rows
                            && currentRow < GridConfig.rows
                            && targetCol < GridConfig.cols
                            && currentCol < GridConfig.cols)

                        foundWord = LetterPath.collectRight(currentRow, currentCol,
                                targetRow, targetCol, letters);

                }
            } else if (angle > 22 && angle <= 67) {

                targetRow = startRow;
                // With start row 5 and current (2,3), the target column is 3 + 3 = 6, giving
                // target (5,6).
                targetCol = currentCol + (startRow - currentRow);

                //Boundary Check
                if (targetRow >= 0 && targetRow < rowCount && targetCol >= 0 && targetCol < colCount) {


                    // The end points move a third down from the top of the current cell and a
                    // third up from the bottom of the target cell, the vertical mirror of the
                    // other half.
                    int endX = (currentCol) * cellWidth + (cellWidth / 3);
                    int endY = (currentRow) * cellHeight + (cellHeight / 3);

                    int stX = (targetCol + 1) * cellWidth - (cellWidth / 3);
                    int stY = (targetRow + 1) * cellHeight
                            - (cellHeight / 3);

                    lineX1 = endX;
                    lineY1 = endY;
                    lineX2 = stX;
                    lineY2 = stY;

                    lineView.setLine(endX, endY, stX, stY);

                    Logger.logMessage("values", targetRow + "  " + targetCol
                            + "----" + currentRow + "  " + currentCol);
                    if (targetRow < GridConfig.rows
                            && currentRow < GridConfig.rows
                            && targetCol < GridConfig.cols
                            && currentCol < GridConfig.cols)

                        foundWord = LetterPath.collectDownRight(currentRow, currentCol,
                                targetRow, targetCol, letters);

                }
            } else if (angle > 67 && angle <= 117) {

                // Vertical in this half: the line runs from near the top of the current cell to
                // near the bottom of the start-row cell in the same column.
                targetRow = startRow;
                targetCol = currentCol;

                //Boundary Check
                if (targetRow >= 0 && targetRow < rowCount && targetCol >= 0 && targetCol < colCount) {
                    int endX = (currentCol) * cellWidth + (cellWidth / 2);
                    int endY = (currentRow) * cellHeight + (cellHeight / 3);

                    int stX = (targetCol) * cellWidth + (cellWidth / 2);
                    int stY = (targetRow + 1) * cellHeight
                            - (cellHeight / 3);

                    lineX1 = endX;
                    lineY1 = endY;
                    lineX2 = stX;
                    lineY2 = stY;

                    lineView.setLine(endX, endY, stX, stY);

                    Logger.logMessage("values", targetRow + "  " + targetCol
                            + "----" + currentRow + "  " + currentCol);
                    if (targetRow < GridConfig.rows
                            && currentRow < GridConfig.rows
                            && targetCol < GridConfig.cols
                            && currentCol < GridConfig.cols)

                        foundWord = LetterPath.collectDown(currentRow, currentCol,
                                targetRow, targetCol, letters);

                }
            } else if (angle > 117 && angle <= 157) {

                targetRow = startRow;
                // With start row 5 and current (2,6), the target column is 6 - 3 = 3, giving
                // target (5,3).
                targetCol = currentCol - (startRow - currentRow);

                //Boundary Check
                if (targetRow >= 0 && targetRow < rowCount && targetCol >= 0 && targetCol < colCount) {
                    int endX = (currentCol + 1) * cellWidth
                            - (cellWidth / 3);
                    int endY = (currentRow) * cellHeight + (cellHeight / 3);

                    int stX = (targetCol) * cellWidth + (cellWidth / 3);
                    int stY = (targetRow + 1) * cellHeight
                            - (cellHeight / 3);

                    lineX1 = endX;
                    lineY1 = endY;
                    lineX2 = stX;
                    lineY2 = stY;

                    lineView.setLine(endX, endY, stX, stY);

                    Logger.logMessage("values", targetRow + "  " + targetCol
                            + "----" + currentRow + "  " + currentCol);
                    if (targetRow < GridConfig.rows
                            && currentRow < GridConfig.rows
                            && targetCol < GridConfig.cols
                            && currentCol < GridConfig.cols)

                        foundWord = LetterPath.collectDownLeft(currentRow, currentCol,
                                targetRow, targetCol, letters);

                }
            } else {

                // The catch-all band here matches the one in the other half: same row, start
                // column, and end points mirrored to the cells' right and left thirds.
                targetRow = currentRow;
                targetCol = startCol;

                //Boundary Check
                if (targetRow >= 0 && targetRow < rowCount && targetCol >= 0 && targetCol < colCount) {
                    int endX = (currentCol + 1) * cellWidth
                            - (cellWidth / 3);
                    int endY = (currentRow) * cellHeight + (cellHeight / 2);

                    int stX = (targetCol) * cellWidth + (cellWidth / 3);
                    int stY = (targetRow) * cellHeight + (cellHeight / 2);

                    lineX1 = endX;
                    lineY1 = endY;
                    lineX2 = stX;
                    lineY2 = stY;

                    lineView.setLine(endX, endY, stX, stY);

                    if (targetRow < GridConfig.rows
                            && currentRow < GridConfig.rows
                            && targetCol < GridConfig.cols
                            && currentCol < GridConfig.cols)

                        foundWord = LetterPath.collectLeft(currentRow, currentCol,
                                targetRow, targetCol, letters);

                    Logger.logMessage("values", targetRow + "  " + targetCol
                            + "----" + currentRow + "  " + currentCol);
                }
            }
        }

    }

    /**
     * tickCount restarts on every call, but a Timer is created only when none exists, so repeated
     * calls do not add a second schedule. The task first runs at once, then every 1000 ms on the
     * Timer's own thread, and it is given the clock TextView.
     */
    public void startClock() {

        tickCount = 0;

        if (clockTimer == null) {
            clockTimer = new Timer("DigitalClock"); // Create a Timer object

            TextView txtClock = (TextView) findViewById(R.id.txtClock);

            TimerTextRunnable runnable = new TimerTextRunnable(this, txtClock);

            clockTimer.scheduleAtFixedRate(new ScheduledRunnableTask(this,
                    runnable), 0, 1000);
        }

    }

    /**
     * Counts a tick, turns 60 seconds into one minute, and formats minutes unpadded with seconds
     * padded to two digits. Seconds 60 with minutes 1 gives "2:00", and seconds 5 with minutes 0
     * gives "0:05". The method never increases seconds itself. The text is also kept in
     * elapsedTime for saveScore.
     */
    protected String nextClockText() {

        tickCount++;
        if (seconds >= 60) {
            minutes += 1;
            seconds = 0;
        }

        String mnt = minutes + "";
        String scnds = seconds + "";

        if (seconds < 10) {
            scnds = "0" + seconds;
        }

        if (minutes < 10) {
            mnt = "" + Math.abs(minutes);
        }

        elapsedTime = mnt + ":" + scnds;

        return elapsedTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_game);

        database = GameManager.getInstance(GameScreen.this);
        // Keeps the display on while this activity's window is visible.
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Users who are not premium and have no saved game get finish(). finish() does not return
        // from onCreate, so the rest of setup still runs.
        if (!database.isPremium()) {

            GameSnapshot lastGame = SaveStore.loadGame(GameScreen.this);

            if (lastGame == null) {
                this.finish();
            }
        }

        boardReady = false;
        soundLockMode = database.getIntPref(GameScreen.this,
                "db_sound_lock");
        boardLayout = (RelativeLayout) findViewById(R.id.boardLay);
        // The listener is attached before any puzzle exists; boardReady starts false.
        boardLayout.setOnTouchListener(boardTouchListener);

        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout_gamescreen);

        infoView = (TextView) findViewById(R.id.infoTxt);
        infoView.setTypeface(database.loadTypeface(this));

        TextView txtClock = (TextView) findViewById(R.id.txtClock);
        txtClock.setTypeface(database.loadTypeface(this));

        Handler handler = new Handler();
        // The Handler is created on the main thread, so the runnable, which is given this screen,
        // runs there 2000 ms later, after the first layout pass.
        handler.postDelayed(new GameScreenReloadRunnable(this), 2000);

        // The overlays are added to the center layout before the loading bar, so the bar is the
        // last child added.
        setupResultLayout();
        setupPauseLayout();
        showLoadingBar();

        LinearLayout adLLayout = (LinearLayout) findViewById(R.id.adLayGameScreen);
        AdBanner.loadBanner(GameScreen.this, AdSize.BANNER, adLLayout);

        // Reads the same preference as soundLockMode; soundOn becomes true only for value 2.
        int mode = database.getIntPref(GameScreen.this,
                "db_sound_lock");

        if (mode == 2) {

            soundOn = true;

        }

    }

    /**
     * While the result overlay is hidden, Back toggles the pause menu and is consumed. While the
     * result overlay shows, the method returns false without calling super. Other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (resultLayout.getVisibility() != View.VISIBLE) {
                togglePauseMenu();
            } else {
                result = false;
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onPause() {

        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(screenReceiver);
        stopMusic();
        // An unfinished level is saved here, and onResume deletes that save the next time the
        // screen comes back.
        if (!levelFinished) {

            SaveStore.saveGame(this);

        }

        stopClock();
        super.onPause();

    }

    @Override
    protected void onResume() {

        // inKeyguardRestrictedInputMode is true while the lock screen is up, and music is not
        // started then.
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        boolean show = km.inKeyguardRestrictedInputMode();

        if (!show) {
            startMusic();
        }

        // The receiver is registered and the clock restarted on every resume, balancing the
        // unregister and stopClock in onPause.
        registerScreenReceiver();
        startClock();
        // Deletes any stored game on resume; onPause or onStop write it again while the level is
        // unfinished.
        SaveStore.deleteSave(GameScreen.this);
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // This repeats the stopClock from onPause; with clockTimer already null, it only runs
        // System.gc().
        stopClock();
        // As in onPause, a finished level is not saved as a game in progress.
        if (!levelFinished) {
            SaveStore.saveGame(this);
        }
    }

}
