/*
 * Shows a loading dialog while the main game starts. onPreExecute builds the dialog once, then
 * sets its title and text. doInBackground only posts a LoadingRunnable to the UI thread and
 * returns null. onPostExecute dismisses the dialog.
 */
package gruv.game.androidsensors3;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.TextView;

public class LoadingTask extends AsyncTask<Void, Void, String> {
	final LevelSelectorActivity activity;

	protected LoadingTask(LevelSelectorActivity a) {
		activity = a;
	}

	protected String loadOnUiThread(Void... params) {
		// startMainGame is queued on the UI thread, not run on the background thread.
		activity.runOnUiThread(new LoadingRunnable(this));
		return null;
	}

	protected void dismissLoadingDialog(String result) {
		super.onPostExecute(result);
		activity.dialog.dismiss();
	}

	@Override
	protected String doInBackground(Void... params) {
		return this.loadOnUiThread(params);
	}

	@Override
	protected void onPostExecute(String result) {
		this.dismissLoadingDialog(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is kept on the activity and reused on later loads; only its title and text
		// are refreshed.
		if (activity.dialog == null) {
			activity.dialog = new Dialog(activity.context,
					R.style.myBackgroundStyle);
			activity.dialog.setContentView(R.layout.custom_dialog);
		}
		activity.dialog.setTitle(activity.getLevelTitle());
		TextView text = ((TextView) activity.dialog.findViewById(R.id.text));

		text.setText(activity.getString(R.string.loading));
		activity.dialog.show();
	}
}
