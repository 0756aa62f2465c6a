/*
 * Follows launches one hop at a time. Each activity is built and set up, then the main looper is
 * idled in 100 ms steps for up to 5 s until the activity reports a started intent. That intent's
 * class is the next one built. The last activity that starts nothing else is the one reported and
 * drawn.
 */
package gruv.game.androidsensors3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: does the host's part of starting the app in Robolectric. It starts the
 * manifest's launcher activity, lets it run until it opens another activity, follows that one,
 * prints which activity is on top and writes a picture of its screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity top = null;
		while (intent != null) {
			top = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
					.setup().get();
			// Cleared so the loop ends unless the new activity starts another one.
			intent = null;
			for (int waited = 0; intent == null && waited < 5000; waited += 100) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
				intent = shadowOf(top).getNextStartedActivity();
			}
		}
		System.out.println("On top: " + top.getClass().getSimpleName());
		View screen = top.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// The bitmap takes the decor view's laid-out size, so the picture is the whole window as
		// drawn.
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
