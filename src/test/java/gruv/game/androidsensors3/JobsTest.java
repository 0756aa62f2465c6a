/*
 * Exercises each feature end to end on top of GameTestBase: the splash screen, level buttons
 * unlocked by stored scores, starting and laying out a level, tilting, winning, falling into a
 * hole, pausing, leaving and coming back, the back key, the options menu, settings, exit
 * confirmation, sounds and the result banner. The tests read state straight from the activities
 * and the static game view. Expected numbers assume a view 720 pixels wide and a ball 51 pixels
 * wide.
 */
package gruv.game.androidsensors3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** One short test for each job the app offers, driven from the user's side. */
public class JobsTest extends GameTestBase {

	/**
	 * The address the site buttons are expected to open; it must match the R.string.url resource.
	 */
	static final String URL = "http://studio.example";

	@Test
	public void start_splashOpensTheLevelSelector() throws Exception {
		// The launcher intent from the package manager must point at LoadingActivity.
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());
		Activity loading = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
		// Nothing has started right after setup, so the move to the selector happens later,
		// outside the setup call.
		assertNull(shadowOf(loading).getNextStartedActivity());
		Intent next = nextStarted(loading);
		assertEquals(LevelSelectorActivity.class.getName(), next.getComponent().getClassName());
		// the splash thread finishes the activity just after it starts the next one
		for (int i = 0; i < 50 && !loading.isFinishing(); i++)
			Thread.sleep(20);
		assertTrue(loading.isFinishing());
	}

	@Test
	public void levelSelector_opensLevelsByScoreShowsScoresAndExits() throws Exception {
		// With one scored level, levels 0 and 1 are open and level 2 is locked.
		scoreLevels(1, 3);
		openSelector();
		TableLayout table = (TableLayout) selector.findViewById(R.id.TableLayout01);
		int buttons = 0;
		for (int r = 0; r < table.getChildCount(); r++)
			buttons += ((TableRow) table.getChildAt(r)).getChildCount();
		// Counts all 90 level buttons across the table's rows.
		assertEquals(90, buttons);
		assertTrue(levelButton(0).isEnabled());
		assertTrue(levelButton(1).isEnabled());
		assertFalse(levelButton(2).isEnabled());
		// Index 1 of getCompoundDrawables is the top drawable; only the scored level carries one.
		assertNotNull(levelButton(0).getCompoundDrawables()[1]);
		assertNull(levelButton(1).getCompoundDrawables()[1]);
		assertTrue(shown(selector.findViewById(R.id.adView)));
		assertTrue(selector.findViewById(R.id.adView) instanceof AdView);
		selector.findViewById(R.id.exitBtnGB).performClick();
		assertTrue(selector.isFinishing());
	}

	@Test
	public void startLevel_showsLoadingDialogAndLaysOutTheMirroredLevel() throws Exception {
		// A score on level 0 opens level index 1, which the loading dialog titles Level 2.
		scoreLevels(1, 1);
		openSelector();
		levelButton(1).performClick();
		assertTrue(selector.dialog.isShowing());
		assertEquals("Level 2", shadowOf(selector.dialog).getTitle().toString());
		openLevel(1);
		assertSame(game.rootLayout, view.getParent());
		assertEquals(720, view.getWidth());
		assertEquals(51, view.ballWidth);
		// level 2 is level 1's row, mirrored: the ball starts at 720 - 0.25 * 1280
		assertEquals(400f, view.ball.getPosX(), 0.5f);
		assertEquals(896f, view.ball.getPosY(), 0.5f);
		// The first obstacle's left edge is mirrored as well: 720 - 508 = 212.
		assertEquals(720 - 508, view.obstacles[0].leftEdge.getPosition());
		// Both flags must be set for the level to be live once openLevel returns.
		assertTrue(view.playing && view.active);
	}

	@Test
	public void tilt_movesTheBallThroughTheGameLoopUntilAWallStopsIt() throws Exception {
		// keepLoop is true, so the real game loop moves the ball rather than stepUntilResult.
		openLevel(0, true);
		// Clears sounds from setup, so played sees only the wall hit.
		shadowOf(soundPool()).clearPlayed();
		float startX = view.ball.getPosX();
		tilt(-9f, 0f); // to the right
		// Waits up to about 3 seconds for the ball to pass x 570, then 300 ms more so it reaches
		// the wall and bounces.
		for (int i = 0; i < 300 && view.ball.getPosX() < 570; i++)
			Thread.sleep(10);
		Thread.sleep(300);
		stopLoop();
		// it bounces back off the wall, to no less than 497
		assertTrue(view.ball.getPosX() > startX + 150);
		// the wall at x 614 stops a ball 51 px wide
		assertTrue(view.ball.getPosX() <= 589);
		assertTrue(played(R.raw.udar_wall));
	}

	@Test
	public void winPopup_nextWaitsForTheInterstitialRepeatAndMainMenu() throws Exception {
		openLevel(0);
		winLevel();
		assertEquals(1, view.gameResult);
		assertNotNull(game.popupWindow.getContentView().findViewById(R.id.nextLevel));
		// A win stores 5 under storage0 and unlocks level 1 on the selector.
		assertEquals(5, stored("storage0"));
		assertTrue(levelButton(1).isEnabled());
		clickPopup(R.id.nextLevel);
		// Next moves to level index 1 and resets the result; the ball's start matches the mirrored
		// layout checked in the level-start test.
		assertEquals(1, LevelSelectorActivity.getCurrentLevel());
		assertEquals(0, view.gameResult);
		assertTrue(view.playing);
		assertEquals(400f, view.ball.getPosX(), 0.5f);
		assertEquals(896f, view.ball.getPosY(), 0.5f);

		winLevel();
		clickPopup(R.id.repeatLevel);
		// Repeat leaves the current level at 1, unlike Next.
		assertEquals(1, LevelSelectorActivity.getCurrentLevel());
		assertEquals(0, view.gameResult);
		assertEquals(400f, view.ball.getPosX(), 0.5f);

		winLevel();
		clickPopup(R.id.mainMenu);
		assertTrue(game.isFinishing());
		// Main menu finishes the game, and the level 1 win is saved under storage1.
		assertEquals(5, stored("storage1"));
	}

	/**
	 * From level 5's start at 64,1232: up, then back until the ball stops level with the hole at
	 * 360,640, then right into it.
	 */
	void tiltIntoTheHole() {
		tilt(0f, -9f);
		// Steps until the ball is above the midpoint between the start row and the hole row: (1232
		// + 640) / 2 = 936.
		for (int i = 0; i < 1000 && view.ball.getPosY() > (1232 + 640) / 2; i++)
			view.updatePhysics();
		tilt(0f, 9f);
		float y = Float.MAX_VALUE;
		// Runs while y keeps shrinking, so it stops where the reversed tilt has halted the ball's
		// upward travel.
		for (int i = 0; i < 1000 && view.ball.getPosY() < y; i++) {
			y = view.ball.getPosY();
			view.updatePhysics();
		}
		tilt(-9f, 0f);
		// A rightward tilt rolls the ball toward the hole; up to 3000 steps are allowed for it to
		// fall.
		stepUntilResult(3000);
	}

	@Test
	public void losePopup_holeSwallowsTheBallThenRepeatAndMainMenu() throws Exception {
		// Four scored levels open level index 4, the fifth level, which holds the hole.
		scoreLevels(4, 1);
		openLevel(4);
		float startX = view.ball.getPosX(), startY = view.ball.getPosY();
		tiltIntoTheHole();
		// shrunk to nothing in the hole
		assertEquals(0, view.ballWidth);
		// A loss is recorded as -1.
		assertEquals(-1, view.gameResult);
		assertTrue(played(R.raw.fall));
		assertNotNull(game.popupWindow.getContentView().findViewById(R.id.youLose));
		shadowOf(soundPool()).clearPlayed();
		clickPopup(R.id.repeatLevel);
		// Repeat after a loss plays the wall sound, as repeat from the pause popup does below.
		assertTrue(played(R.raw.udar_wall));
		assertNull(game.popupWindow);
		assertEquals(0, view.gameResult);
		// The ball is back at full size and at the level's start.
		assertEquals(51, view.ballWidth);
		assertEquals(startX, view.ball.getPosX(), 0.5f);
		assertEquals(startY, view.ball.getPosY(), 0.5f);

		tiltIntoTheHole();
		clickPopup(R.id.mainMenu);
		assertTrue(game.isFinishing());
	}

	@Test
	public void pause_playResumesRepeatRestartsMainMenuLeaves() throws Exception {
		openLevel(0);
		// Moving the ball lets the test tell a resume (stays at 500) from a restart (back to 320).
		view.ball.setPosX(500);
		pressPause();
		// Pausing sets paused and clears active while the popup is up.
		assertTrue(view.paused);
		assertFalse(view.active);
		assertNotNull(game.popupWindow.getContentView().findViewById(R.id.play));
		clickPopup(R.id.play);
		assertNull(game.popupWindow);
		assertTrue(view.active && view.playing && !view.paused);
		assertEquals(500f, view.ball.getPosX(), 0.5f);

		pressPause();
		shadowOf(soundPool()).clearPlayed();
		// Repeat from the pause popup restarts the level: the wall sound plays and the ball
		// returns to 320.
		clickPopup(R.id.repeatLevel);
		assertTrue(played(R.raw.udar_wall));
		assertEquals(320f, view.ball.getPosX(), 0.5f);
		assertTrue(view.active);

		pressPause();
		clickPopup(R.id.mainMenu);
		assertTrue(game.isFinishing());
	}

	@Test
	public void leaveAndComeBack_restoresTheBallPausedAndAWonLevelWithItsPopup() throws Exception {
		openLevel(0);
		// An off-start position that has to survive the trip away and back.
		view.ball.setPosX(500);
		view.ball.setPosY(1000);
		leaveAndComeBack();
		assertEquals(500f, view.ball.getPosX(), 0.5f);
		assertEquals(1000f, view.ball.getPosY(), 0.5f);
		// Coming back leaves the game inactive, with the pause popup's play button waiting.
		assertFalse(view.active);
		assertNotNull(game.popupWindow.getContentView().findViewById(R.id.play));
		clickPopup(R.id.play);
		assertTrue(view.active);

		winLevel();
		leaveAndComeBack();
		// A level won before leaving still shows its popup after the return.
		assertTrue(game.popupWindow.isShowing());
		// Next, through the interstitial, starts level 2 afresh
		clickPopup(R.id.nextLevel);
		assertEquals(1, LevelSelectorActivity.getCurrentLevel());
		assertEquals(400f, view.ball.getPosX(), 0.5f);
		assertEquals(896f, view.ball.getPosY(), 0.5f);
	}

	@Test
	public void backKey_closesTheWinPopupRestartsShowsTheInterstitialAndLeaves() throws Exception {
		openLevel(0);
		winLevel();
		// another key, such as volume, leaves the won level as it is
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(1, view.gameResult);
		assertTrue(game.popupWindow.isShowing());
		// Back is sent as a press followed by a release; the checks below follow the release.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(game.popupWindow.isShowing());
		assertEquals(0, view.gameResult);
		// With leaveOnAdClose at 1 and adCounter counted once, the game finishes after the looper
		// idles below.
		assertEquals(1, GameView.leaveOnAdClose);
		assertEquals(1, getField(view, "adCounter"));
		idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void optionsMenu_deleteHistoryAboutSettingsExit() throws Exception {
		// Level 0 is scored so that level 1 is open before the delete.
		scoreLevels(1, 3);
		openSelector();
		shadowOf(selector).clickMenuItem(R.id.deleteHistoryMenuGB);
		// Closing the confirmation popup must leave the history untouched.
		selector.popupWindow.getContentView().findViewById(R.id.closeWindow).performClick();
		assertNull(selector.popupWindow);
		assertTrue(levelButton(1).isEnabled());
		shadowOf(selector).clickMenuItem(R.id.deleteHistoryMenuGB);
		// Confirming resets storage0 to -1, locks level 1 and shows a toast; level 0 stays open.
		selector.popupWindow.getContentView().findViewById(R.id.confirmDeleteButton).performClick();
		assertNull(selector.popupWindow);
		assertEquals(-1, stored("storage0"));
		assertTrue(levelButton(0).isEnabled());
		assertFalse(levelButton(1).isEnabled());
		assertEquals("History cleared", ShadowToast.getTextOfLatestToast());

		shadowOf(selector).clickMenuItem(R.id.aboutMenuGB);
		View about = selector.popupWindow.getContentView();
		// The about popup shows the version; its visit-site button opens the same address as the
		// game banner does.
		assertEquals("version: 1.0", ((TextView) about.findViewById(R.id.aboutInfo1)).getText().toString());
		about.findViewById(R.id.visitSite).performClick();
		Intent site = shadowOf(selector).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(URL, site.getDataString());
		about.findViewById(R.id.closeWindow).performClick();
		assertNull(selector.popupWindow);

		shadowOf(selector).clickMenuItem(R.id.settingsmenuMenuGB);
		// Settings opens as a new activity, and the exit item finishes the selector.
		assertEquals(Settings.class.getName(), shadowOf(selector).getNextStartedActivity().getComponent().getClassName());
		shadowOf(selector).clickMenuItem(R.id.exitMenuGB);
		assertTrue(selector.isFinishing());
	}

	@Test
	public void settings_speedGravityAndSoundAreStoredAndApplied() throws Exception {
		// with no level selector, as in a process brought back on this screen, it just closes
		ActivityController<Settings> alone = Robolectric.buildActivity(Settings.class).setup();
		alone.get().onStopTrackingTouch((SeekBar) alone.get().findViewById(R.id.seekBar1));
		assertTrue(alone.get().isFinishing());
		alone.pause().stop().destroy();

		openSelector();
		// With a selector open, Settings can reach the static game loop to apply the speed change.
		ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
		Settings settings = controller.get();
		SeekBar speed = (SeekBar) settings.findViewById(R.id.seekBar1);
		SeekBar gravity = (SeekBar) settings.findViewById(R.id.seekBar2);
		assertEquals(50, speed.getProgress());
		float scale = LevelSelectorActivity.gameLoop.timeScale;
		speed.setProgress(0);
		gravity.setProgress(80);
		// Speed progress 0 is stored as a coefficient of 1, not 0, and the loop's timeScale falls
		// below its earlier value; gravity is stored as its raw progress, 80.
		settings.onStopTrackingTouch(speed);
		assertEquals(1, stored("SettingsGoldBallSpeedCoef"));
		assertEquals(1, GameSettings.getBallSpeed());
		assertTrue(LevelSelectorActivity.gameLoop.timeScale < scale);
		assertEquals(80, stored("SettingsGoldBallGravityCoef"));
		assertEquals(80, GameSettings.getGravity());
		assertEquals("80", ((TextView) settings.findViewById(R.id.gravity)).getText().toString());

		// The sound image turns sound off at once; the stored value is checked after pause, stop
		// and destroy.
		settings.findViewById(R.id.soundImage).performClick();
		assertFalse(GameSettings.isSoundOn());
		controller.pause().stop().destroy();
		assertEquals(0, stored("SettingsGoldBallSoundOn"));
	}

	@Test
	public void exitConfirmation_noGoesBackYesLeaves() throws Exception {
		openSelector();
		// Back on the selector starts ConfirmExit rather than finishing at once.
		selector.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent confirm = shadowOf(selector).getNextStartedActivity();
		assertEquals(ConfirmExit.class.getName(), confirm.getComponent().getClassName());
		// The same intent builds two dialogs: No finishes only the dialog, while Yes finishes both
		// the dialog and the selector.
		ConfirmExit no = Robolectric.buildActivity(ConfirmExit.class, confirm).setup().get();
		no.findViewById(R.id.noButton).performClick();
		assertTrue(no.isFinishing());
		assertFalse(selector.isFinishing());
		ConfirmExit yes = Robolectric.buildActivity(ConfirmExit.class, confirm).setup().get();
		yes.findViewById(R.id.yesButton).performClick();
		assertTrue(yes.isFinishing());
		assertTrue(selector.isFinishing());
	}

	@Test
	public void sounds_eachIndexPlaysItsSoundAndNoneWithSoundOff() throws Exception {
		openSelector();
		// Entry i is the resource expected for sound name i, so WinSoundTask's 0 is win,
		// LoseSoundTask's 1 is lose, and NextLevelClickListener's 4 is udar_wall.
		int[] raw = { R.raw.win, R.raw.lose, R.raw.udar_down, R.raw.udar_perimtr, R.raw.udar_wall,
				R.raw.udar_glass, R.raw.fall, R.raw.ball_move };
		for (int i = 0; i < raw.length; i++) {
			selector.getSoundManager().play(i);
			assertTrue("sound " + i, played(raw[i]));
		}
		shadowOf(soundPool()).clearPlayed();
		GameSettings.setSoundOn(false);
		// With sound off, neither the level button nor play(0) reaches the pool.
		levelButton(0).performClick();
		selector.getSoundManager().play(0);
		assertFalse(played(R.raw.udar_wall));
		assertFalse(played(R.raw.win));
	}

	@Test
	public void gameBanner_showsAfterAResultHidesTheAdAndOpensTheSite() throws Exception {
		openLevel(0);
		// A Random whose nextInt always returns 0 fixes the banner choice, so the banner shows
		// after the win.
		setField(GameView.class, view, "random", new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		});
		winLevel();
		assertTrue(view.bannerVisible);
		// Showing the banner hides the ad view, which is what HideAdRunnable does when
		// bannerVisible is set.
		assertEquals(View.GONE, game.adView.getVisibility());
		// A touch at y 1279, the bottom row of the view, hits the banner and starts the site
		// intent.
		touch(MotionEvent.ACTION_DOWN, 360, 1279);
		Intent site = nextStarted(game);
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(URL, site.getDataString());
	}
}
