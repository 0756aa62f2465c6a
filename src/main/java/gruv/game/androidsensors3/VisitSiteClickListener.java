/*
 * Builds an ACTION_VIEW intent whose data is the address from the R.string.url resource, then
 * starts it from the level selector so the system picks a viewer for it.
 */
package gruv.game.androidsensors3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Listener that opens the site's URL, as MainGameActivity.openWebsite does from the game.
 */
class VisitSiteClickListener implements View.OnClickListener {
	final LevelSelectorActivity activity;

	VisitSiteClickListener(LevelSelectorActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(activity.getString(R.string.url)));
		activity.startActivity(i);
	}
}
