/*
 * Shows the loading layout and starts a SplashThread given this activity, which runs apart from
 * the UI thread.
 */
package gruv.game.androidsensors3;

import android.app.Activity;
import android.os.Bundle;

public class LoadingActivity extends Activity {

	@Override
	public void onCreate (Bundle savedInstanceState) {		     
		super.onCreate(savedInstanceState);		     
		setContentView(R.layout.loading_activity);

		// create and start splash thread
		Thread splashTh = new SplashThread(this);
		splashTh.start();
	}
}
