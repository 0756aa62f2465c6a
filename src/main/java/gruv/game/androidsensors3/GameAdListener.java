package gruv.game.androidsensors3;

import com.google.android.gms.ads.AdListener;

class GameAdListener extends AdListener {
	
	final GameView gameView; 
	
	GameAdListener(GameView gameView) {
		this.gameView = gameView;
	}
	
	/**
	 * Requests the next ad first. If leaveOnAdClose is 0 and a restart was requested, it advances
	 * the level and resets the view; otherwise it closes the activity.
	 */
	@Override
	 public void onAdClosed() {
		 gameView.loadAd();
		 if (GameView.leaveOnAdClose == 0) {
			if (gameView.restartRequested) {
				gameView.gameResult = 2;
			    LevelSelectorActivity.getInstance().advanceLevel(MainGameActivity.starCount);	
				GameSettings.setLevel(LevelSelectorActivity.getCurrentLevel());			
				gameView.restart();
				gameView.resumed = false;
				gameView.pendingAction = 0;
				gameView.loadLevel();
				gameView.active = true;
				gameView.playing = true;
				gameView.bannerVisible = false;
				gameView.restartRequested = false;
				MainGameActivity.getInstance().saveState();
			}
		 } else MainGameActivity.getInstance().finish();
	 }
}
