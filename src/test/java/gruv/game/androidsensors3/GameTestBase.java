/*
 * Shared Robolectric fixture for the app's user-level tests. Each test begins with freshProcess,
 * which stops any game loop and clears the statics. openSelector and openLevel then build real
 * activities, and helpers tilt the sensor, step the physics, touch the view and click popup
 * buttons. Reflection helpers reach private fields such as the sound pool. nextStarted and played
 * poll in a loop, because activity starts and sounds can come from other threads.
 */
package gruv.game.androidsensors3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Drives the app as a user and the host would: activities built from the intents the code starts,
 * clicks on real buttons, surfaceCreated called once the game view is laid out. The app keeps its
 * state in statics, which live on between tests in one Robolectric sandbox: they are cleared here
 * as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	/**
	 * Set by openSelector; openLevel reuses an existing selector rather than building another.
	 */
	LevelSelectorActivity selector;
	ActivityController<MainGameActivity> gameController;
	MainGameActivity game;
	/**
	 * The static LevelSelectorActivity.gameView as read right after openLevel; leaveAndComeBack
	 * keeps working with this same instance.
	 */
	GameView view;

	@Before
	public void freshProcess() throws Exception {
		// The loop is stopped first, so a thread left over from an earlier test does not keep
		// running against the statics cleared below.
		stopLoop();
		LevelSelectorActivity.gameView = null;
		LevelSelectorActivity.instance = null;
		MainGameActivity.instance = null;
		MainGameActivity.starCount = 0;
		GameView.leaveOnAdClose = 0;
		// adCounter is private, so it is reset by reflection; a null target means a static field.
		setField(GameView.class, null, "adCounter", 0);
		// Sound is switched back on because one test turns it off, and the setting outlives the
		// test.
		GameSettings.setSoundOn(true);
	}

	@After
	public void stopLoop() throws InterruptedException {
		// Also runs after every test; join waits at most 2 seconds, then carries on even if the
		// thread is still alive.
		if (LevelSelectorActivity.gameLoop != null) {
			LevelSelectorActivity.gameLoop.setRunning(false);
			LevelSelectorActivity.gameLoop.join(2000);
		}
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The class is passed separately from the target so static fields work with a null target;
	 * getDeclaredField finds only fields declared on that exact class.
	 */
	static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}

	static Object getField(Object target, String name) throws Exception {
		// Looks the field up on the runtime class of target, so a field declared only in a
		// superclass is not found.
		Field f = target.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}

	/** Waits for the next activity that a runs, with the main looper turning meanwhile. */
	static Intent nextStarted(Activity a) throws InterruptedException {
		// Up to 150 rounds of 20 ms, about 3 seconds, then null; each round idles the looper so
		// posted work that starts the activity gets to run.
		for (int i = 0; i < 150; i++) {
			idle();
			Intent intent = shadowOf(a).getNextStartedActivity();
			if (intent != null)
				return intent;
			Thread.sleep(20);
		}
		return null;
	}

	/** Stores a score for the first n levels, so that levels up to n are open. */
	static void scoreLevels(int n, long score) {
		android.content.SharedPreferences.Editor ed = app().getSharedPreferences("SettingsGoldBall", Context.MODE_PRIVATE).edit();
		// With n 2, keys storage0 and storage1 are written; commit is synchronous, so the values
		// are in place before the selector opens.
		for (int i = 0; i < n; i++)
			ed.putLong("storage" + i, score);
		ed.commit();
	}

	static long stored(String key) {
		return app().getSharedPreferences("SettingsGoldBall", Context.MODE_PRIVATE).getLong(key, -99);
	}

	LevelSelectorActivity openSelector() {
		selector = Robolectric.buildActivity(LevelSelectorActivity.class).setup().get();
		return selector;
	}

	Button levelButton(int level) {
		// Zero-based: level 0 maps to ID 100000.
		return (Button) selector.findViewById(100000 + level);
	}

	/** Clicks a level on the selector and opens the game it starts; the game loop is stopped. */
	MainGameActivity openLevel(int level) throws Exception {
		return openLevel(level, false);
	}

	MainGameActivity openLevel(int level, boolean keepLoop) throws Exception {
		if (selector == null)
			openSelector();
		levelButton(level).performClick();
		Intent intent = nextStarted(selector);
		// The game is built from the intent the selector actually started, so it receives the same
		// extras as on a device.
		gameController = Robolectric.buildActivity(MainGameActivity.class, intent).create();
		game = gameController.get();
		// The accelerometer is registered between create and start, so it exists when the later
		// lifecycle steps run.
		shadowOf(game.sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		gameController.start().resume().visible();
		idle();
		view = LevelSelectorActivity.gameView;
		// Called after idle, so the view has been laid out and has its size.
		view.surfaceCreated(view.getHolder());
		// Stopping the loop leaves the physics to stepUntilResult, so steps run on the test thread
		// in a fixed order.
		if (!keepLoop)
			stopLoop();
		idle();
		return game;
	}

	/** Leaves the game screen and comes back to it, as Android does, surface and all. */
	void leaveAndComeBack() {
		gameController.pause().stop();
		gameController.restart().resume();
		idle();
		// The looper is idled first, so anything posted during resume has already run when the
		// surface comes back.
		view.surfaceCreated(view.getHolder());
		idle();
	}

	void tilt(float x, float y) {
		Sensor sensor = game.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// x and y carry the tilt; z stays at 9.8, standard gravity, as for a device lying flat.
		shadowOf(game.sensorManager).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] { x, y, 9.8f }).build());
	}

	/** Steps the physics until the level ends, at most n steps, then lets the UI catch up. */
	void stepUntilResult(int n) {
		// The loop ends as soon as gameResult is non-zero, so a win or a loss stops it early; idle
		// then lets posted popups and sounds run.
		for (int i = 0; i < n && view.gameResult == 0; i++)
			view.updatePhysics();
		idle();
	}

	/** Puts the ball on the glass and steps until the level is won. */
	void winLevel() throws Exception {
		// glassX and glassY are private, hence the reflection; the returned Integer is unboxed to
		// set the ball position.
		view.ball.setPosX((Integer) getField(view, "glassX"));
		view.ball.setPosY((Integer) getField(view, "glassY"));
		stepUntilResult(500);
	}

	void touch(int action, float x, float y) {
		// Down time, event time and meta state are all 0.
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		idle();
	}

	/** Presses and releases the pause button of the game. */
	void pressPause() {
		touch(MotionEvent.ACTION_DOWN, 40, 125);
		touch(MotionEvent.ACTION_UP, 40, 125);
	}

	void clickPopup(int id) {
		// Needs an open popup; with popupWindow null this throws.
		game.popupWindow.getContentView().findViewById(id).performClick();
		idle();
	}

	SoundPool soundPool() throws Exception {
		// Two reflection hops: first the sound manager's private player, then that player's
		// soundPool.
		return (SoundPool) getField(getField(selector.getSoundManager(), "player"), "soundPool");
	}

	/** Whether the sound pool has played the raw resource, waiting a little for sound threads. */
	boolean played(int rawId) throws Exception {
		SoundPool pool = soundPool();
		// Polls up to 50 times at 20 ms, about 1 second, because sounds can be played on other
		// threads and each play sleeps at least 100 ms in playWithRetry.
		for (int i = 0; i < 50; i++) {
			idle();
			if (shadowOf(pool).wasResourcePlayed(rawId))
				return true;
			Thread.sleep(20);
		}
		return false;
	}

	static boolean shown(View v) {
		// A null view counts as not shown, so a missing view fails the assertion instead of
		// throwing.
		return v != null && v.getVisibility() == View.VISIBLE;
	}
}
