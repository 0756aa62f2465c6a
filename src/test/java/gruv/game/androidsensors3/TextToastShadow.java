/*
 * Replaces makeText for text toasts. The toast that Robolectric builds is given a plain TextView
 * with the message id and the same text as its view, so code that finds that id and changes the
 * text works.
 */
package gruv.game.androidsensors3;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part, not the project's: Android gives a text toast made by makeText a view with its
 * text in android.R.id.message (for apps that target below 30); Robolectric gives it none. This
 * shadow adds that view, so LevelSelectorActivity.showToast runs as on a device.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		// Built through ShadowToast first, so the text Robolectric tracks for shown toasts stays
		// set.
		Toast toast = ShadowToast.makeText(context, text, duration);
		TextView message = new TextView(context);
		message.setId(android.R.id.message);
		message.setText(text);
		toast.setView(message);
		return toast;
	}
}
