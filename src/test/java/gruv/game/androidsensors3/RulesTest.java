/*
 * Each test pins one rule of the game that the app's main flows rely on: level geometry, ball
 * physics, score storage, speed and gravity limits, the level click lock, state restore, sound
 * slots and the back key. The tests drive the shared view, game and selector fields and the
 * helpers that GameTestBase provides. Physics is stepped by calling updatePhysics directly. The
 * click lock is measured in real milliseconds, so those tests sleep.
 */
package gruv.game.androidsensors3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.view.KeyEvent;

import org.junit.Test;

/** The rules, branches and error paths that the jobs rest on. */
public class RulesTest extends GameTestBase {

	@Test
	public void gameSettings_twoLevelsShareARowLevelIsClampedBordersFollowEachRow() {
		// Builds the level table before any level is set, since every getter below reads from it.
		GameSettings.initLevels();
		GameSettings.setLevel(0);
		// Two levels share a row: levels 0 and 1 give the same start X, and level 2 begins the
		// next row.
		float first = GameSettings.getStartX();
		GameSettings.setLevel(1);
		assertEquals(first, GameSettings.getStartX(), 0f);
		GameSettings.setLevel(2);
		assertNotEquals(first, GameSettings.getStartX(), 0f);

		// getStartX runs before each getLevel, so the clamp is read after the level has been used;
		// -3 becomes 0 and 120 becomes 89, the last level.
		GameSettings.setLevel(-3);
		GameSettings.getStartX();
		assertEquals(0, GameSettings.getLevel());
		GameSettings.setLevel(120);
		GameSettings.getStartX();
		assertEquals(89, GameSettings.getLevel());

		// row 0 has 4 segments of its own, then the four border strips
		GameSettings.setLevel(0);
		assertEquals(8, GameSettings.getSegmentCount());
		assertEquals(0.21f, GameSettings.getRegion(0, 0), 0f);
		// Slot 4, the first slot after row 0's own four, holds the first border strip.
		assertEquals(0.025f, GameSettings.getRegion(4, 0), 0f);
		assertEquals(0.9875f, GameSettings.getRegion(7, 1), 0f);
		// row 1 has 2: its strips start at slot 2
		GameSettings.setLevel(2);
		assertEquals(6, GameSettings.getSegmentCount());
		assertEquals(0.025f, GameSettings.getRegion(2, 0), 0f);
		// Slot 6 is one past the six slots of this row, and a slot past the count reads as -1.
		assertEquals(-1f, GameSettings.getRegion(6, 0), 0f);
		// row 9 lays out three holes, each in its own slot
		GameSettings.setLevel(18);
		assertEquals(3, GameSettings.getTargetCount());
		assertEquals(0.75f, GameSettings.getTargetY(1), 0f);
		assertEquals(0.94f, GameSettings.getTargetY(2), 0f);
	}

	@Test
	public void ballMove_dragSlowsItAndLimitsClampItInside() {
		Ball ball = new Ball(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), 100, 100);
		ball.getVelocity().setDx(10);
		// Nothing is near a limit, so only drag changes the speed, and the position moves by the
		// new speed.
		ball.move(0, 1000, 0, 1000);
		// drag 0.0001 * 10 * 10 = 0.01
		assertEquals(109.99f, ball.getPosX(), 0.001f);
		assertEquals(100f, ball.getPosY(), 0f);
		assertEquals(9.99f, ball.getVelocity().getDx(), 0.001f);

		// limits are left, right, top, bottom; the ball's half width stays inside
		ball.resetPosition(100, 100);
		ball.getVelocity().setDx(10);
		ball.getVelocity().setDy(-30);
		// Speed is sqrt(10*10 + 30*30) = sqrt(1000). The right limit 104 less the half width 10
		// puts x at 94, a done move of -6 even though +10 was wanted. The top limit 80 plus 10
		// puts y at 90, a done move of -10.
		ball.move(0, 104, 80, 1000);
		assertEquals(94f, ball.getPosX(), 0f);
		assertEquals(90f, ball.getPosY(), 0f);
		// the damped speed is the mean of the wanted and the done move
		float drag = 0.0001f * (float) Math.sqrt(1000);
		// (10 - 0.0316 - 6) / 2 is about 1.984, and for y, (-30 + 0.0949 - 10) / 2 is about
		// -19.95.
		assertEquals((10 - drag * 10 - 6) / 2, ball.getVelocity().getDx(), 0.001f);
		assertEquals((-30 + drag * 30 - 10) / 2, ball.getVelocity().getDy(), 0.001f);
	}

	/** Ball against the wall at x 614 of level 1, having stood at x 400 for two frames, moving at vx. */
	float afterWallHit(float vx) {
		view.ball.setPosX(400);
		view.updatePhysics();
		view.updatePhysics();
		// The jump to 595 comes after the two frames at 400, so the next updatePhysics is the step
		// that meets the wall.
		view.ball.setPosX(595);
		view.ball.getVelocity().setDx(vx);
		view.updatePhysics();
		return view.ball.getVelocity().getDx();
	}

	@Test
	public void bounce_reversesOnlyMotionTowardsTheWall() throws Exception {
		openLevel(0);
		// Moving into the wall at +5 must flip to negative. Moving away at -5 must stay negative
		// and not be turned back towards the wall.
		assertTrue(afterWallHit(5f) < 0);
		assertTrue(afterWallHit(-5f) < 0);
	}

	@Test
	public void scores_keepOnlyAHigherOneUnlockTheNextAndLoadBelowMinusOneAsMinusOne() {
		scoreLevels(1, 3);
		// The raw -7 for level 1 tests the load path, which must turn any value below -1 into -1.
		app().getSharedPreferences("SettingsGoldBall", Context.MODE_PRIVATE).edit()
				.putLong("storage1", -7).commit();
		openSelector();
		assertEquals(-1, selector.levelScores[1]);
		// 2 is below level 0's stored 3, so 3 is kept. The completion still raises level 1 from -1
		// to 0, which enables its button.
		selector.onLevelCompleted(2);
		assertEquals(3, stored("storage0"));
		assertEquals(0, stored("storage1"));
		assertTrue(levelButton(1).isEnabled());
		// 4 beats 3 and replaces it. Level 2 stays locked because only the level after the
		// completed one is opened.
		selector.onLevelCompleted(4);
		assertEquals(4, stored("storage0"));
		assertFalse(levelButton(2).isEnabled());
	}

	@Test
	public void speedAndGravity_areClampedTo1To100WhenLoadedAndWhenSet() {
		// 500 and -4 are out of range on load and must come back as 100 and 1. The setters are
		// then tried just past each end.
		app().getSharedPreferences("SettingsGoldBall", Context.MODE_PRIVATE).edit()
				.putLong("SettingsGoldBallSpeedCoef", 500).putLong("SettingsGoldBallGravityCoef", -4).commit();
		openSelector();
		assertEquals(100, GameSettings.getBallSpeed());
		assertEquals(1, GameSettings.getGravity());
		selector.setSpeedCoef(101);
		selector.setGravityCoef(0);
		assertEquals(100, stored("SettingsGoldBallSpeedCoef"));
		assertEquals(1, stored("SettingsGoldBallGravityCoef"));
	}

	@Test
	public void levelClick_lockedFor1500MsAfterAnyClickAndWhileAPopupIsOpen() throws Exception {
		scoreLevels(2, 1);
		openSelector();
		levelButton(1).performClick();
		assertEquals(1, LevelSelectorActivity.getCurrentLevel());
		// At 1000 ms the lock from the first click still holds, so this click is ignored but
		// starts the 1500 ms lock again.
		Thread.sleep(1000);
		levelButton(2).performClick();
		Thread.sleep(1000);
		// 2 s after the first click, but the ignored click started the lock again
		levelButton(2).performClick();
		assertEquals(1, LevelSelectorActivity.getCurrentLevel());
		Thread.sleep(1600);
		// By now more than 1500 ms have passed since the last click, so only the open About popup
		// blocks the next click.
		shadowOf(selector).clickMenuItem(R.id.aboutMenuGB);
		levelButton(2).performClick();
		assertEquals(1, LevelSelectorActivity.getCurrentLevel());
		selector.popupWindow.getContentView().findViewById(R.id.closeWindow).performClick();
		// The ignored click while the popup was open restarted the lock, so another full wait is
		// needed.
		Thread.sleep(1600);
		levelButton(2).performClick();
		assertEquals(2, LevelSelectorActivity.getCurrentLevel());
		idle();
	}

	@Test
	public void restore_aStoredResultOf2RestoresNothing() throws Exception {
		openLevel(0);
		view.ball.setPosX(500);
		// Marking the level finished before leaving makes the stored result 2. The ball moved to
		// 500 shows whether anything was restored.
		game.levelFinished = true;
		leaveAndComeBack();
		assertEquals(2, selector.getGameFinished());
		assertFalse(view.resumed);
		assertEquals(0, view.pendingAction);
		// The ball is back at its fresh place, not at the 500 set before leaving.
		assertEquals(320f, view.ball.getPosX(), 0.5f);
		assertNull(game.popupWindow);
	}

	@Test
	public void soundPoolPlayer_ignoresAnIndexNeverLoadedOrPastTheLoadedCount() throws Exception {
		SoundPoolPlayer sounds = new SoundPoolPlayer();
		sounds.init(app());
		sounds.loadSound(0, R.raw.win);
		// Two loads make the loaded count 2. Slot 2 is past that count even though lose was loaded
		// into it, and slot 1 was never loaded.
		sounds.loadSound(2, R.raw.lose);
		sounds.play(1);
		sounds.play(2);
		// The pool is private to the player, so it is read by reflection to ask the shadow what
		// was played.
		SoundPool pool = (SoundPool) getField(sounds, "soundPool");
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.lose));
		sounds.play(0);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.win));
	}

	@Test
	public void winPopup_disablesNextFromLevel89() throws Exception {
		scoreLevels(89, 1);
		openLevel(88);
		game.showWinPopup(false, 3);
		assertTrue(game.popupWindow.getContentView().findViewById(R.id.nextLevel).isEnabled());
		Thread.sleep(1600); // the click lock
		openLevel(89);
		game.showWinPopup(false, 3);
		// Level 89 is the last level, so its win popup has nothing to go on to.
		assertFalse(game.popupWindow.getContentView().findViewById(R.id.nextLevel).isEnabled());
	}

	@Test
	public void backKey_showsTheInterstitialOnlyAfterTheWinPopup() throws Exception {
		openLevel(0);
		winLevel();
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back after the win popup counts one interstitial.
		assertEquals(1, getField(view, "adCounter"));
		pressPause();
		assertNotNull(game.popupWindow.getContentView().findViewById(R.id.play));
		// Back on the pause popup only closes it, and the interstitial count stays at 1.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(game.popupWindow.isShowing());
		assertEquals(1, getField(view, "adCounter"));
	}
}
