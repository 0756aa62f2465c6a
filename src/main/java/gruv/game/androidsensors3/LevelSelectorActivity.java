/*
 * Builds the level selection screen from display metrics, a shared static GameView created once, a
 * fresh GameLoop, and sound, speed, gravity and per-level best scores read from one
 * SharedPreferences file. Ninety level buttons are laid out in table rows of four. Scores use -1
 * for unreached, 0 for reached and a positive value for the best result. At setup, each button
 * after the first is disabled while the previous level's score is 0 or less. Clicking a level
 * stores its index in the static currentLevel and in GameSettings, then starts a LoadingTask.
 * onLevelCompleted updates the score icon, unlocks the next level and writes all scores back.
 */
package gruv.game.androidsensors3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LevelSelectorActivity extends Activity {

	/**
	 * Assigned at the end of setupLevelSelector, after the buttons, scores and prefs exist; until
	 * then getInstance returns null.
	 */
	public static LevelSelectorActivity instance = null;
	public static GameView gameView = null;
	public static GameLoop gameLoop = null;

	private SharedPreferences prefs = null;
	private SoundManager soundManager = null;

	private int buttonUnit;
	/**
	 * Time in ms of the last level click, whether or not that click started a level.
	 */
	private long lastClickTime;
	private float textScale = 1;
	/**
	 * Zero-based index of the level being played, kept in 0..89 by startLevel and advanceLevel.
	 */
	private static int currentLevel = 0;
	/**
	 * When true, onResume finishes the activity.
	 */
	private boolean finishOnResume = false;
	/**
	 * Six-slot cache indexed by score, filled lazily by getLevelDrawable; slot 0 is never filled
	 * because score 0 returns null, and callers must pass scores of at most 5.
	 */
	private Drawable[] levelDrawables = null;

	private Button[] levelButtons;
	/**
	 * levelKeys and levelScores run in parallel over 90 entries: the preference key and the best
	 * score for level i.
	 */
	public String[] levelKeys;
	int[] levelScores;

	// Banner ad
	public AdView adView;
	private AdRequest adRequest;

	Dialog dialog = null;
	/**
	 * Holds the about or delete popup being shown; while it is non-null, level clicks are ignored
	 * and Back dismisses it instead of opening the exit screen.
	 */
	PopupWindow popupWindow = null;
	Context context = this;

	/**
	 * Calculates the largest text size at which the given text stays narrower
	 * than the given space width.
	 * 
	 * @param text
	 *            text to measure.
	 * @param width
	 *            available space for text.
	 * @return float text size.
	 */
	private float measureTextSize(String text, int width) {
		// Binary search between 2 and 200 that stops once the interval is narrower than 0.5, after
		// about nine halvings; low only moves to sizes whose measured width was below the target.
		float high = 200f, low = 2f, middle = 0f;
		Rect bounds = new Rect();
		Paint p = new Paint();

		// A zero or negative width returns 0 before anything is measured.
		if (width <= 0) {
			return 0;
		}

		TextView textView = new TextView(this);
		textView.setText(text);

		Paint textViewPaint = textView.getPaint();

		while ((high - low) > 0.5f) {
			middle = (high + low) / 2f;

			p.setTextSize(middle);
			// setTextSize takes sp and updates the TextView's own paint, the textViewPaint
			// measured next, so the pixel width found depends on display density.
			textView.setTextSize(middle);
			textViewPaint.getTextBounds(text, 0, text.length(), bounds);
			int w1 = bounds.width();

			if (w1 < width) {
				low = middle;
			} else {
				high = middle;
			}
		}

		// The result is in sp and goes through GameSettings.setScale; callers pass fractions of it
		// back into setTextSize.
		return low;
	}

	/**
	 * Gives static access to this activity.
	 * 
	 * @return the activity instance.
	 */
	public static LevelSelectorActivity getInstance() {
		return (instance);
	}

	/**
	 * Displays specific text message in Toast.
	 * 
	 * @param boxText
	 *            message to show.
	 */
	private void showToast(String boxText) {
		Toast toast;
		TextView textView;
		String textColor = getString(R.string.myTextColor);

		toast = Toast.makeText(this, boxText, Toast.LENGTH_SHORT);
		textView = (TextView) toast.getView().findViewById(
				android.R.id.message);

		textView.setBackgroundResource(R.drawable.hbutton_normal);
		// myTextColor must be in a form Color.parseColor accepts, such as #RRGGBB, or it throws
		// IllegalArgumentException.
		textView.setTextColor(Color.parseColor(textColor));
		toast.show();
	}

	/**
	 * @param unit
	 *            value, drawables should be adjusted to.
	 * @param score
	 *            level score (1-5)
	 * @return Drawable with required level score, null if score <= 0.
	 */
	private Drawable getLevelDrawable(int unit, int score) {
		Drawable level_drawable = null;

		if (levelDrawables == null) {
			// create 0,1,2,3,4,5 level image backgrounds only when needed
			levelDrawables = new Drawable[6];

			for (int i = 0; i < 6; i++) {
				levelDrawables[i] = null;
			}
		}

		// Scores 0 and -1 get no icon, so passing 0 clears a button's compound drawable.
		if (score <= 0) {
			return null;
		}

		// One drawable is built per score and shared by every button with that score; the unit
		// argument only affects the first build.
		if (levelDrawables[score] == null) {
			// create corresponding level image objects if needed
			Bitmap B1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_launcher);
			// Each slot is the launcher icon width plus 20%, and icons sit in the lower half at y
			// = ssize; a 48 px icon gives ssize 57, so score 3 makes a 171x114 bitmap.
			int ssize = (int) (B1.getWidth() * 1.2);
			Bitmap levelBitmap = Bitmap.createBitmap(ssize * score, ssize * 2,
					Bitmap.Config.ARGB_8888);

			// draw one icon per score point
			Canvas levelCanvas = new Canvas(levelBitmap);
			for (int j = 0; j < score; j++) {
				levelCanvas.drawBitmap(B1, ssize * j, ssize,
						null);
			}

			levelDrawables[score] = new BitmapDrawable(getResources(),
					levelBitmap);

			// scale drawable bounds to the button unit
			int xres = (int) (unit * 1.3f);
			levelDrawables[score].setBounds(0, 0, xres * score, xres * 2);
		}

		return levelDrawables[score];
	}

	public static int getCurrentLevel() {
		return currentLevel;
	}

	/**
	 * Called when user clicks button indicating level number.
	 * 
	 * @param levelNo
	 */
	final void onLevelClicked(final int levelNo) {
		long clickTime = System.currentTimeMillis();

		// only allow one click in 1.5 seconds, only when no popup is open
		if (clickTime > lastClickTime + 1500 && popupWindow == null) {
			startLevel(levelNo);
		}

		// Rejected clicks also reset the time, so a start needs a 1.5 s gap since the previous
		// click of any kind; with a start at t, clicks at t+1000 and then t+2000 are both ignored.
		lastClickTime = clickTime;
	}

	/**
	 * Starts specific level, called from Level Selector.
	 * 
	 * @param n
	 *            level number specified by button clicked.
	 */
	private void startLevel(final int n) {
		// Sets the static level before passing the same index to GameSettings and launching the
		// loading task.
		currentLevel = n;
		soundManager.play(4);
		GameSettings.setLevel(currentLevel);

		// Launch asynchronous loading task
		new LoadingTask(this).execute();
	}

	private String formatLevelTitle(final int n) {
		// Displayed numbers are one-based, so index 0 gives the level string followed by " 1".
		return getString(R.string.level) + " " + (n + 1);
	}

	/**
	 * Saves whole scores history to preferences file.
	 * */
	private void saveScores() {

		// Writes all 90 scores as longs, including -1 for unreached levels, and commits
		// synchronously.
		SharedPreferences.Editor ed = prefs.edit();

		for (int i = 0; i < 90; i++) {
			ed.putLong(levelKeys[i], levelScores[i]);
		}

		ed.commit();
	}

	/**
	 * Attempts to load all previous levels' score from preferences file.
	 * */
	private void loadScores() {
		long value;

		for (int i = 0; i < 90; i++) {
			// A missing key leaves -1, and stored values below -1 are raised to -1, so each loaded
			// score is -1 or more.
			levelScores[i] = -1;

			if (prefs.contains(levelKeys[i])) {
				value = prefs.getLong(levelKeys[i], 0);
				levelScores[i] = (int) value;
				if (levelScores[i] < -1)
					levelScores[i] = -1;
			}
		}
	}

	/**
	 * Initializes this activity, creates GameView object.
	 * 
	 */
	private void setupLevelSelector() {

		// Set up the user interface
		setContentView(R.layout.level_selector);

		// determine screen resolution and adjust game graphics
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Instance copies used for the layout below and by getScreenHeight.
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

		// Static GameSettings fields receive the raw pixel height and width. ConfirmExit reads
		// screenWidth.
		GameSettings.screenHeight = metrics.heightPixels;
		GameSettings.screenWidth = metrics.widthPixels;

		// gameView is static and created only once, so it survives activity recreation. The
		// game loop is rebuilt each time on its holder.
		if (gameView == null) {
			gameView = new GameView(this);
			gameView.setupInterstitial();
		}

		// A new GameLoop is built on every setup with the current height, replacing any earlier
		// static loop.
		gameLoop = new GameLoop(gameView.getHolder(), screenHeight);

		// Create contextual Sound Manager
		if (soundManager == null) {
			soundManager = new SoundManager(getBaseContext());
		}

		// The same file name is opened lazily by setGameFinished and getGameFinished in case they
		// run first.
		if (prefs == null)
			prefs = getSharedPreferences("SettingsGoldBall", Context.MODE_PRIVATE);

		// create level keys
		levelKeys = new String[90];

		for (int i = 0; i < 90; i++) {
			// Keys run from "storage0" to "storage89"; renaming them would leave previously saved
			// scores unread.
			levelKeys[i] = "storage" + i;
		}

		String key = "SettingsGoldBallSoundOn";
		int soundManagerState = 1;

		// Sound stays on unless the stored value is 0 or less; setSoundOn writes 1 or 0.
		if (prefs.contains(key)) {
			soundManagerState = (int) prefs.getLong(key, 1);
		}

		GameSettings.setSoundOn(soundManagerState > 0);

		int speed_disp = 50;
		key = "SettingsGoldBallSpeedCoef";

		// Stored speed is clamped to 1..100 and an absent key keeps 50; setSpeedCoef clamps the
		// same way before saving.
		if (prefs.contains(key)) {
			speed_disp = (int) prefs.getLong(key, 50);
			if (speed_disp < 1)
				speed_disp = 1;
			if (speed_disp > 100)
				speed_disp = 100;
		}

		GameSettings.setBallSpeed(speed_disp);
		// Runs after setBallSpeed so the rescale uses the new speed value.
		gameLoop.updateScale(screenHeight);

		int gravity = 50;
		key = "SettingsGoldBallGravityCoef";

		if (prefs.contains(key)) {
			// Gravity follows the same rule: clamped to 1..100, with 50 when the key is absent.
			gravity = (int) prefs.getLong(key, 50);
			if (gravity < 1)
				gravity = 1;
			if (gravity > 100)
				gravity = 100;
		}

		GameSettings.setGravity(gravity);

		lastClickTime = 0; // initialize double click prevention value
		currentLevel = 0; // starting level is first

		// scores for each level from file
		levelScores = new int[90];
		// levelScores must be allocated and levelKeys built before loadScores fills the scores.
		loadScores();

		// base unit for button height, width and text size
		buttonUnit = (int) (screenWidth * 0.12f / 4f);

		String numbers = "0123456789";
		// The scale is the largest size at which the ten digits fit across the full width; other
		// text uses fractions of it, 0.45 for exit buttons and 0.3 in popups.
		textScale = measureTextSize(numbers, screenWidth);
		GameSettings.setScale(textScale);

		// go for creation of GUI
		TableRow rows[] = new TableRow[23]; // rows of four buttons each
		TableRow.LayoutParams layout_param = new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		layout_param.setMargins(1, 3, 1, 3);

		for (int i = 0; i < rows.length; i++) {
			rows[i] = new TableRow(this);
			rows[i].setOrientation(LinearLayout.HORIZONTAL);
			rows[i].setGravity(Gravity.CENTER);
			rows[i].setBackgroundColor(getResources().getColor(
					R.color.myBackgroundColor));
			rows[i].setLayoutParams(layout_param);
		}

		TableLayout mainTable = (TableLayout) findViewById(R.id.TableLayout01);

		// buttons
		levelButtons = new Button[90];

		TableRow.LayoutParams buttonParam = new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		// The margin is 2% of width on each side, and w subtracts both side margins so four
		// buttons fill a row; 1080 px gives sp 21 and w 228.
		int sp = (int) ((float) screenWidth * 0.02f);
		buttonParam.setMargins(sp, sp, sp, sp);
		int w = screenWidth / 4 - 2 * sp;

		for (int i = 0; i < 90; i++) {

			levelButtons[i] = new Button(this);
			levelButtons[i].setLayoutParams(buttonParam);
			levelButtons[i].setGravity(Gravity.CENTER);
			levelButtons[i].setText("" + (i + 1));
			levelButtons[i].setHeight(buttonUnit * 7);
			levelButtons[i].setWidth(w);
			levelButtons[i].setId(100000 + i);

			// Text size in sp depends on screen height: up to 320 px uses 1.7 units, up to 1300 px
			// one unit, and taller screens half a unit.
			if (screenHeight <= 320) {
				levelButtons[i].setTextSize((int) (buttonUnit * 1.7f));
			} else if (screenHeight <= 1300) {
				levelButtons[i].setTextSize((int) (buttonUnit * 1.0f));
			} else {
				levelButtons[i].setTextSize((int) (buttonUnit * 0.5f));
			}

			levelButtons[i]
					.setCompoundDrawables(
							null,
							getLevelDrawable((int) (buttonUnit * 1.0f),
									levelScores[i]), null, null);

			if (i > 0) { // disable levels whose previous level is not finished
				// Level 0 is always enabled; each later level is dimmed to alpha 50 and disabled
				// while the previous score is 0 or -1.
				if (levelScores[i - 1] <= 0) {
					setLevelAlpha(i, 50);
					levelButtons[i].setEnabled(false);
				}
			}

			levelButtons[i].setOnClickListener(new LevelClickListener(this, i));

			// Integer division puts four buttons per row, so index 5 lands in row 1.
			rows[i / 4].addView(levelButtons[i]);
		}

		// add rows to main GUI table
		for (int i = 0; i < 23; i++) {
			mainTable.addView(rows[i], new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
		}

		Button btn = (Button) findViewById(R.id.exitBtnGB);
		btn.setWidth((int) ((float) screenWidth * 0.4f));
		btn.setTextSize(textScale * 0.45f);
		btn.setOnClickListener(new ExitButtonListener(this));

		setupAds();

		instance = this;
		finishOnResume = false;
	}

	/**
	 * Opens popup window with information about this game. Invoked from the
	 * "about" option in options menu.
	 */
	@SuppressLint("InflateParams")
	private void showAboutPopup() {

		LayoutInflater inflater = (LayoutInflater) (getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		View layout = inflater.inflate(R.layout.about, null);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float width = metrics.widthPixels;

		// The popup is 85% of screen width and 1.38 times that tall, and its buttons are 55% of
		// width and 0.45 times that tall; 1080 px gives 918x1266 and 594x267.
		int w = (int) ((0.85) * ((int) width));
		int h = (int) ((1.38) * w);
		int w1 = (int) ((0.55) * ((int) width));
		int h1 = (int) ((0.45) * w1);

		// Any open popup is dismissed first, so popupWindow always tracks the one window that is
		// shown.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}

		popupWindow = new PopupWindow(layout, w, h);

		float textScale = this.textScale * 0.3f;

		TextView txt = (TextView) layout.findViewById(R.id.aboutInfo1);
		txt.setTextSize(textScale);
		// The version comes from the package manager, or "no info" when the lookup fails.
		String ver = "version: " + getVersionName();
		txt.setText(ver);

		txt = (TextView) layout.findViewById(R.id.aboutInfo2);
		txt.setTextSize(textScale);
		txt.setText("author: Sample Studio ");

		txt = (TextView) layout.findViewById(R.id.aboutInfo3);
		txt.setTextSize(textScale);
		txt.setText("info@studio.example");

		txt = (TextView) layout.findViewById(R.id.aboutInfo4);
		txt.setTextSize(textScale);
		txt.setText("studio.example");

		Button btn = (Button) layout.findViewById(R.id.visitSite);
		btn.setOnClickListener(new VisitSiteClickListener(this));
		btn.setWidth(w1);
		btn.setHeight(h1);
		btn.setTextSize(textScale);

		Button closeBtn = (Button) layout.findViewById(R.id.closeWindow);
		closeBtn.setOnClickListener(new CloseDialogListener(this));
		closeBtn.setWidth(w1);
		closeBtn.setHeight(h1);

		// Both buttons end at 0.3 of the scale, the same value as the local textScale.
		btn.setTextSize(this.textScale * 0.3f);
		closeBtn.setTextSize(this.textScale * 0.3f);

		popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
	}

	/**
	 * Takes current application version name from Androids Manifest.
	 * 
	 * @return String version name or "no info", if not available.
	 */
	private String getVersionName() {

		try {
			PackageInfo pi = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			return pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return "no info";
	}

	/**
	 * Opens popup window with yes/no choice for user. Invoked from
	 * "Delete History" option in options menu.
	 */
	@SuppressLint("InflateParams")
	private void showDeleteConfirm() {

		LayoutInflater inflater = (LayoutInflater) (getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		View layout = inflater.inflate(R.layout.confirm_delete, null);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float width = metrics.widthPixels;

		float textScale = this.textScale * 0.3f;

		TextView warningText = (TextView) layout
				.findViewById(R.id.confirmDeleteInfo);
		warningText.setTextSize(textScale);

		int w = (int) ((0.85) * ((int) width));
		int h = (int) ((1.38) * w);
		int w1 = (int) ((0.55) * ((int) width));
		int h1 = (int) ((0.45) * w1);

		// As in the about popup, an existing window is dismissed before the new one replaces it.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}

		popupWindow = new PopupWindow(layout, w, h);

		Button btn = (Button) layout.findViewById(R.id.confirmDeleteButton);
		// Confirm goes to ResetDialogListener and close to DismissDialogListener, each given this
		// activity.
		btn.setOnClickListener(new ResetDialogListener(this));
		btn.setWidth(w1);
		btn.setHeight(h1);
		btn.setTextSize(textScale);

		Button closeBtn = (Button) layout.findViewById(R.id.closeWindow);
		closeBtn.setOnClickListener(new DismissDialogListener(this));
		closeBtn.setWidth(w1);
		closeBtn.setHeight(h1);

		btn.setTextSize(this.textScale * 0.3f);
		closeBtn.setTextSize(this.textScale * 0.3f);

		// The local textScale equals this.textScale * 0.3f, so this repeats the size just set.
		closeBtn.setTextSize(textScale);

		popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
	}

	private void setupAds() {

		adView = (AdView) this.findViewById(R.id.adView);

		// The AdRequest is built once per instance and reused, while adView is looked up again
		// from the current layout.
		if (adRequest == null) {
			adRequest = new AdRequest.Builder().build();
		}

		adView.loadAd(adRequest);
	}

	final void startMainGame() {
		startActivity(new Intent(this, MainGameActivity.class));
	}

	private void showExitConfirm() {
		startActivity(new Intent(this, ConfirmExit.class));
	}

	public void onLevelCompleted(int score) {

		// Only a higher score replaces the best; with a best of 3, a new 2 keeps 3 and its icon.
		// The score must be at most 5 for the drawable cache.
		if (score > levelScores[currentLevel]) {
			levelScores[currentLevel] = score; // save best score
			levelButtons[currentLevel].setCompoundDrawables(null,
					getLevelDrawable(buttonUnit, score), null, null);
		}

		// enable next level button
		if (currentLevel + 1 < 90) {
			setLevelAlpha(currentLevel + 1, 255);
			levelButtons[currentLevel + 1].setEnabled(true);

			// mark next level as reached
			if (levelScores[currentLevel + 1] < 0)
				levelScores[currentLevel + 1] = 0;
		}

		// Every completion writes all 90 scores back.
		saveScores();
	}

	@SuppressLint("NewApi")
	void setLevelAlpha(final int level, final int alpha) {
		// Before API 16 the background drawable's 0..255 alpha is set; from API 16 the view alpha
		// is mapped to 0..1, so 50 becomes about 0.196.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			levelButtons[level].getBackground().setAlpha(alpha);
		} else {
			float alpha2 = alpha / 255.0f;
			levelButtons[level].setAlpha(alpha2);
		}
	}

	public void setSoundOn(boolean value) {
		// Stores 1 or 0 under the key setupLevelSelector reads; GameSettings is not changed here.
		SharedPreferences.Editor ed = prefs.edit();

		if (value)
			ed.putLong("SettingsGoldBallSoundOn", 1);
		else
			ed.putLong("SettingsGoldBallSoundOn", 0);

		ed.commit();
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	private int screenHeight = 0;
	private int screenWidth = 0;

	public void advanceLevel(final int score) {
		// Records the score for the current level, then moves forward, stopping at index 89 so the
		// index stays in range.
		onLevelCompleted(score);
		if (currentLevel < 89)
			++currentLevel;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public void setSpeedCoef(int value) {
		// Clamps to 1..100, persists, then sets GameSettings and rescales the static gameLoop in
		// the same order as setup, so gameLoop must already exist.
		if (value < 1)
			value = 1;
		if (value > 100)
			value = 100;

		SharedPreferences.Editor ed = prefs.edit();
		ed.putLong("SettingsGoldBallSpeedCoef", value);
		ed.commit();

		GameSettings.setBallSpeed(value);
		gameLoop.updateScale(screenHeight);
	}

	public void setGravityCoef(int value) {
		if (value < 1)
			value = 1;
		if (value > 100)
			value = 100;

		SharedPreferences.Editor ed = prefs.edit();
		ed.putLong("SettingsGoldBallGravityCoef", value);
		ed.commit();

		GameSettings.setGravity(value);
	}

	public String getLevelTitle() {
		return formatLevelTitle(currentLevel);
	}

	public void setGameFinished(int value) {
		// Opens prefs itself when still null, so this works even before setup has run.
		if (prefs == null)
			prefs = getSharedPreferences("SettingsGoldBall", Context.MODE_PRIVATE);

		SharedPreferences.Editor ed = prefs.edit();
		ed.putLong("gameFinishedGoldBallMainGame", value);
		ed.commit();
	}

	/**
	 * Method called from OptionsDialog to clear the history of the game.
	 */
	public void clearHistory() {

		// Every score becomes -1 and every icon is cleared; each later level then sees a previous
		// -1, so only level 0 stays enabled at full alpha.
		for (int i = 0; i < 90; i++) {
			levelScores[i] = -1;

			levelButtons[i]
					.setCompoundDrawables(null,
							getLevelDrawable(buttonUnit, 0), null,
							null);

			if (i > 0 && levelScores[i - 1] <= 0) {
				setLevelAlpha(i, 50);
				levelButtons[i].setEnabled(false);
			} else {
				setLevelAlpha(i, 255);
				levelButtons[i].setEnabled(true);
			}
		}

		saveScores();

		String boxText = getString(R.string.historyCleared);
		showToast(boxText);
	}

	/**
	 * Method called from OptionsDialog to close this activity.
	 */
	public void exitGame() {
		this.finish();
	}

	public int getGameFinished() {
		if (prefs == null)
			prefs = getSharedPreferences("SettingsGoldBall", Context.MODE_PRIVATE);

		// Returns 2 when the key was never written, the same value onResume stores on each resume.
		int value = 2;

		if (prefs.contains("gameFinishedGoldBallMainGame")) {
			value = (int) prefs.getLong("gameFinishedGoldBallMainGame", 2);
		}

		return value;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Level data in GameSettings is initialized before the screen is built.
		GameSettings.initLevels();
		setupLevelSelector();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.my_menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {

		// Releases sound, dismisses any popup and destroys the ad view before super.onDestroy; the
		// static gameView and gameLoop stay in place.
		if (soundManager != null) {
			soundManager.release();
		}

		soundManager = null;
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		popupWindow = null;

		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		{
			// super is not called for Back, so the default finish never happens here; Back either
			// closes the popup or opens ConfirmExit.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (popupWindow != null) {
					popupWindow.dismiss();
					popupWindow = null;
				} else {
					showExitConfirm();
				}

				return false;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.deleteHistoryMenuGB:
			showDeleteConfirm();
			break;

		case R.id.aboutMenuGB:
			showAboutPopup();
			break;

		case R.id.settingsmenuMenuGB:
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
			break;

		case R.id.exitMenuGB:
			exitGame();
			break;

		// Unhandled items show a toast and return false instead of true.
		default:
			Toast.makeText(this, "lalala nothing", Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}

	@Override
	public void onResume() {

		// finish() does not return early, so the finished flag and the ad resume below still run.
		if (finishOnResume) {
			this.finish();
		}

		setGameFinished(2);
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
