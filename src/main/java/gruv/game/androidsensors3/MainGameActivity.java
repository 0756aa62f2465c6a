/*
 * Runs the in-game screen of a tilt-driven ball level. It hosts a game view and a banner ad,
 * taking the view from the level selector's static fields, and passes accelerometer readings to
 * that view. It shows lose, win and pause popups sized from the display width. Other threads reach
 * the UI through the ...OnUi methods, which post runnables with runOnUiThread. On pause, saveState
 * writes the view's ball and play fields to a private SharedPreferences file and records a
 * finished code on the level selector; on resume, layoutViews reattaches the views and
 * restoreState reads both back, leaving the view paused.
 */
package gruv.game.androidsensors3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainGameActivity extends Activity implements SensorEventListener {
	/**
	 * Opened on first use by saveState or restoreState. Both use the same file name, so the keys
	 * one writes are the keys the other reads.
	 */
	private SharedPreferences prefs = null;
	/**
	 * Holds the one popup on screen, whichever kind it is. Each show...Popup method replaces it;
	 * saveState and restoreState dismiss it and set it to null. onKeyDown dismisses it and tells
	 * the win popup apart by its height.
	 */
	PopupWindow popupWindow = null;
	RelativeLayout rootLayout;
	/**
	 * When true at saveState, the level selector gets finished code 2 instead of the view's
	 * gameResult, and restoreState then leaves the level unrestored. Each show...Popup method
	 * resets it to false.
	 */
	boolean levelFinished = false;
	/**
	 * Gates onSensorChanged. It is false from the start of onPause until the end of a successful
	 * onResume, so readings that arrive in between never reach the game view.
	 */
	boolean resumed = true;
	/**
	 * Set by saveState when it had to dismiss an open popup. restoreState then keeps the stored
	 * resume flags instead of copying active and playing into them.
	 */
	private boolean popupWasShowing = false;
	AdView adView = null;
	/**
	 * Assigned in onCreate and again in layoutViews, so it points at the activity that last laid
	 * out its views.
	 */
	public static MainGameActivity instance = null;
	private AdRequest adRequest = null;
	/**
	 * Star count of the last win, passed to the level selector by updateLevelStars.
	 */
	public static int starCount = 0;
	
	/**
	 * Returns null when count is zero or less, so the stars button then gets no top drawable. Each
	 * star takes a cell 1.2 times its own width, which leaves a gap: a 48 px star gives offset 57
	 * (57.6 truncated), so count 3 gives a 171 by 57 bitmap.
	 */
	private Drawable createStarsDrawable(int height, int count){
		// draw the star image count times side by side
		Drawable starsDrawable = null;
		if(count > 0){
			Bitmap star = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
			double s = 1.2;
			int offset = (int)(star.getWidth() * s);
			Bitmap starsBitmap = Bitmap.createBitmap(offset * count, offset, Bitmap.Config.ARGB_8888);
			
			Canvas canvas = new Canvas(starsBitmap);
			
			for(int i = 0; i < count; i++){
				canvas.drawBitmap(star, i * offset, 0.0f, null);
			}
			
			starsDrawable = new BitmapDrawable(starsBitmap);
			// These bounds, not the bitmap size, set the drawn size, because setCompoundDrawables
			// uses them as given. Each cell is scaled to a height-sided square; height is 8% of
			// the display width in showWinPopup.
			starsDrawable.setBounds(0, 0, height * count, height);
		}
		
		return starsDrawable;
	}
	
	public static MainGameActivity getInstance() {
        return instance;
    }
	
	/**
	 * Called on the UI thread, runOnUiThread runs HideAdRunnable at once, before popupWindow is
	 * reassigned below.
	 */
	@SuppressLint("InflateParams") final void showLosePopup(boolean playSound){
		hideAdOnUi();
		// The sound plays on its own thread, so building the popup does not wait for it.
		if(playSound)
			new Thread(new LoseSoundTask(this)).start();
		
		LayoutInflater layoutInflater = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popup_lose, null);
		DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    // Lose sizes on a 1080 px wide display: icons 54 px, popup 864 by 604 (0.7 x 864 = 604.8
	    // truncated), buttons 594 by 178.
	    int width = (int)(0.05 * (double)dm.widthPixels);
		// The width is truncated to an int before the height is derived from it, so the height
		// comes from the same whole-pixel width the popup uses. onKeyDown repeats this step to
		// recognize the win popup.
		double w = (double)((int)(0.8d * (double)dm.widthPixels));
	    
	    popupWindow = new PopupWindow(popupView, (int)w, (int)(0.7 * w));
		levelFinished = false;
		int bw = (int)(0.55 * (double)dm.widthPixels);
		int bh = (int)(0.3 * (double)bw);
	    
	    // repeat
		Button repeatPopupButton = (Button)popupView.findViewById(R.id.repeatLevel);
		repeatPopupButton.setOnClickListener(new RestartClickListener(this));
		Drawable image = getResources().getDrawable(android.R.drawable.ic_menu_rotate);
		image.setBounds(0,0, width, width);
		repeatPopupButton.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
		repeatPopupButton.setWidth(bw);
		repeatPopupButton.setHeight(bh);
	    
	    // main menu
		Button mainMenuPopupButton = (Button)popupView.findViewById(R.id.mainMenu);
		mainMenuPopupButton.setOnClickListener(new ExitClickListener(this));
		image = getResources().getDrawable(android.R.drawable.ic_menu_revert);
		image.setBounds(0,0, width, width);
		mainMenuPopupButton.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
		mainMenuPopupButton.setWidth(bw);
		mainMenuPopupButton.setHeight(bh);
		
		// you lose
		float ts = 0.3f * GameSettings.getScale();
		TextView youLoseText = (TextView)popupView.findViewById(R.id.youLose);
		youLoseText.setTextSize(ts);
		
		repeatPopupButton.setTextSize(ts);
		mainMenuPopupButton.setTextSize(ts);
		
		// show at center of screen
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * The star count is stored and reported to the level selector before any popup view is built.
	 */
	@SuppressLint("InflateParams") final void showWinPopup(boolean playSound, int count){
		hideAdOnUi();
		
		starCount = count;
		updateLevelStars();
	
		if(playSound)
			new Thread(new WinSoundTask(this)).start();
		
		LayoutInflater layoutInflater = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popup_win, null);
		
		DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    // Win icons are 8% of the display width, larger than the 5% used by lose and pause; the
	    // same value is the star height. For a 1080 px display: icons 86 px, popup 864 by 1192
	    // (1.38 x 864 = 1192.32 truncated).
	    int width = (int)(0.08 * (double)dm.widthPixels);
		double w = (double)((int)(0.8d * (double)dm.widthPixels));
	    
		// onKeyDown recognizes the win popup by this factor. Changing it here without changing it
		// there stops the back key from treating this popup as the win popup.
		double factor = 1.38;
	    popupWindow = new PopupWindow(popupView, (int)w, (int)(factor * w));
	    
	    // stars
	    Button starsButton = (Button)popupView.findViewById(R.id.stars);
	    Drawable stars = createStarsDrawable(width, count);
	    starsButton.setCompoundDrawables(null, stars, null, null);
	    // Shows the stars as a picture only: a transparent background and a disabled state, so
	    // tapping it does nothing.
	    starsButton.getBackground().setAlpha(0);
	    starsButton.setEnabled(false);
	    
	    // next
		Button nextPopupButton = (Button)popupView.findViewById(R.id.nextLevel);
		int bw = (int)(0.55 * (double)dm.widthPixels);
		int bh = (int)(0.3 * (double)bw);
		nextPopupButton.setWidth(bw);
		nextPopupButton.setHeight(bh);
		levelFinished = false;
		nextPopupButton.setOnClickListener(new NextLevelClickListener(this));
		// disable the button from level 89 on
		 if(LevelSelectorActivity.getCurrentLevel() >= 89){
			 // An alpha of 100 out of 255 dims the disabled button.
			 nextPopupButton.getBackground().setAlpha(100);
			 nextPopupButton.setEnabled(false);
		 }
		Drawable image = getResources().getDrawable(android.R.drawable.ic_media_ff);
		image.setBounds(0,0, width, width);
		nextPopupButton.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
	    
	    // repeat
		Button repeatPopupButton = (Button)popupView.findViewById(R.id.repeatLevel);
		repeatPopupButton.setOnClickListener(new RestartAndHideClickListener(this));
		image = getResources().getDrawable(android.R.drawable.ic_menu_rotate);
		image.setBounds(0,0, width, width);
		repeatPopupButton.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
		repeatPopupButton.setWidth(bw);
		repeatPopupButton.setHeight(bh);
	    
	    // main menu
		Button mainMenuPopupButton = (Button)popupView.findViewById(R.id.mainMenu);
		mainMenuPopupButton.setOnClickListener(new ExitGameClickListener(this));
		image = getResources().getDrawable(android.R.drawable.ic_menu_revert);
		image.setBounds(0, 0, width, width);
		mainMenuPopupButton.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
		mainMenuPopupButton.setWidth(bw);
		mainMenuPopupButton.setHeight(bh);
		
		// congratulations
		float ts = 0.3f * GameSettings.getScale();
		TextView congratulationsText = (TextView)popupView.findViewById(R.id.congratulations);
		congratulationsText.setTextSize(ts);
		TextView youWinText = (TextView)popupView.findViewById(R.id.youWin);
		youWinText.setTextSize(ts);
		nextPopupButton.setTextSize(ts);
		repeatPopupButton.setTextSize(ts);
		mainMenuPopupButton.setTextSize(ts);
		
		// show at center of screen
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Precondition: LevelSelectorActivity.getInstance() must be non-null, since its result is
	 * dereferenced directly.
	 */
	final void updateLevelStars(){
		LevelSelectorActivity.getInstance().onLevelCompleted(starCount);
	}
	
	/**
	 * Unlike the lose and win popups, this one neither hides the ad nor plays a sound. Its height
	 * is 0.88 of the popup width; for a 1080 px display that is 864 by 760.
	 */
	@SuppressLint("InflateParams") final void showPausePopup(){
		LayoutInflater layoutInflater = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.popup_pause, null);
		DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    int width = (int)(0.05 * (double)dm.widthPixels);
		double w = (double)((int)(0.8d * (double)dm.widthPixels));
	    
	    popupWindow = new PopupWindow(popupView, (int)w, (int)(0.88 * w));
		levelFinished = false;
		int bw = (int)(0.55 * (double)dm.widthPixels);
		int bh = (int)(0.3 * (double)bw);
		
		// play
		Button resumeButton = (Button)popupView.findViewById(R.id.play);
		resumeButton.setOnClickListener(new ContinueClickListener(this));
		Drawable image = getResources().getDrawable(android.R.drawable.ic_media_play);
		image.setBounds(0,0, width, width);
		resumeButton.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
		resumeButton.setWidth(bw);
		resumeButton.setHeight(bh);
	    
	    // repeat
		Button repeatPopupButton = (Button)popupView.findViewById(R.id.repeatLevel);
		repeatPopupButton.setOnClickListener(new RetryClickListener(this));
		image = getResources().getDrawable(android.R.drawable.ic_menu_rotate);
		image.setBounds(0,0, width, width);
		repeatPopupButton.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
		repeatPopupButton.setWidth(bw);
		repeatPopupButton.setHeight(bh);
	    
	    // main menu
		Button mainMenuPopupButton = (Button)popupView.findViewById(R.id.mainMenu);
		mainMenuPopupButton.setOnClickListener(new QuitClickListener(this));
		image = getResources().getDrawable(android.R.drawable.ic_menu_revert);
		image.setBounds(0, 0, width, width);
		mainMenuPopupButton.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
		mainMenuPopupButton.setWidth(bw);
		mainMenuPopupButton.setHeight(bh);
		
		float ts = 0.3f * GameSettings.getScale();
		resumeButton.setTextSize(ts);
		repeatPopupButton.setTextSize(ts);
		mainMenuPopupButton.setTextSize(ts);
		
		// show at center of screen
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Returns without change when the level selector or its game view is gone. Finished codes 0, 1
	 * and -1 set pendingAction to 1, 2 and 3 and restore the saved fields. Any other code, such as
	 * 2 from levelFinished, leaves resumed false and pendingAction 0, and restores nothing.
	 */
	private void restoreState(){
		if(LevelSelectorActivity.getInstance() == null){
			return;
		}
		
		if(LevelSelectorActivity.gameView == null){
			return;
		}
		
		// Cleared first, so a finished code outside 0, 1 and -1 leaves no pending action from an
		// earlier resume.
		LevelSelectorActivity.gameView.pendingAction = 0;
		
		if(prefs == null)
			prefs = getSharedPreferences("MainGameActivityGoldBall", MODE_PRIVATE);
		
		// This branch only ever sets popupWasShowing to true. A false left by saveState therefore
		// stands when no popup is open here.
		if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
			popupWindow = null;
			popupWasShowing = true;
		}
		
		int gameFinished = LevelSelectorActivity.getInstance().getGameFinished();
		
		LevelSelectorActivity.gameView.resumed = (gameFinished == 0 || gameFinished == 1 || gameFinished == -1);
		
		if(gameFinished == 0)
			LevelSelectorActivity.gameView.pendingAction = 1;
		
		if(gameFinished == 1)
			LevelSelectorActivity.gameView.pendingAction = 2;
		
		if(gameFinished == -1)
			LevelSelectorActivity.gameView.pendingAction = 3;
		
		if(LevelSelectorActivity.gameView.resumed){
			// Each field is reset to a default before its key is read. A key missing from the
			// file, as on a first run, leaves that default instead of a value from an earlier
			// level.
			LevelSelectorActivity.gameView.lives = 0;
			LevelSelectorActivity.gameView.playing = true;
			LevelSelectorActivity.gameView.resumePlaying = true;
			LevelSelectorActivity.gameView.tiltCancelled = false;
			LevelSelectorActivity.gameView.startX = 0;
			LevelSelectorActivity.gameView.startY = 0;
			LevelSelectorActivity.gameView.ballX = 0f;
			LevelSelectorActivity.gameView.ballY = 0f;
			LevelSelectorActivity.gameView.ball.setPosX(0f);
			LevelSelectorActivity.gameView.ball.setPosY(0f);
			LevelSelectorActivity.gameView.ball.getVelocity().setDx(0f);
			LevelSelectorActivity.gameView.ball.getVelocity().setDy(0f);
			LevelSelectorActivity.gameView.ball.getSensorOffsets().setX(0f);
			LevelSelectorActivity.gameView.ball.getSensorOffsets().setY(0f);
			LevelSelectorActivity.gameView.active = false;
			LevelSelectorActivity.gameView.resumeActive = false;
			LevelSelectorActivity.gameView.attractorIndex = -1;
			LevelSelectorActivity.gameView.ballSize = 0f;
			LevelSelectorActivity.gameView.ballWidth = 0;
			
			if(prefs.contains("gball_value1"))
				LevelSelectorActivity.gameView.lives = (int)prefs.getLong("gball_value1", 0);
			
			if(prefs.contains("gball_value2"))
				LevelSelectorActivity.gameView.playing = prefs.getBoolean("gball_value2", false);
			
			if(prefs.contains("gball_value3"))
				LevelSelectorActivity.gameView.resumePlaying = prefs.getBoolean("gball_value3", false);
			
			if(prefs.contains("gball_value4"))
				LevelSelectorActivity.gameView.tiltCancelled = prefs.getBoolean("gball_value4", false);
			
			if(prefs.contains("gball_value6"))
				LevelSelectorActivity.gameView.startX = (int)prefs.getLong("gball_value6", 0);
			
			if(prefs.contains("gball_value7"))
				LevelSelectorActivity.gameView.startY = (int)prefs.getLong("gball_value7", 0);
			
			if(prefs.contains("gball_value8"))
				LevelSelectorActivity.gameView.ballX = prefs.getFloat("gball_value8", 0f);
			
			if(prefs.contains("gball_value9"))
				LevelSelectorActivity.gameView.ballY = prefs.getFloat("gball_value9", 0f);
			
			// Ball-related keys are read only when there is a ball. finished is not reset above,
			// so without key 18 it keeps its current value.
			if(LevelSelectorActivity.gameView.ball != null){
				if(prefs.contains("gball_value10"))
					LevelSelectorActivity.gameView.ball.setPosX(prefs.getFloat("gball_value10", 0f));
				
				if(prefs.contains("gball_value11"))
					LevelSelectorActivity.gameView.ball.setPosY(prefs.getFloat("gball_value11", 0f));
				
				if(prefs.contains("gball_value12"))
					LevelSelectorActivity.gameView.ball.getVelocity().setDx(prefs.getFloat("gball_value12", 0f));
				
				if(prefs.contains("gball_value13"))
					LevelSelectorActivity.gameView.ball.getVelocity().setDy(prefs.getFloat("gball_value13", 0f));
				
				if(prefs.contains("gball_value14"))
					LevelSelectorActivity.gameView.ball.getSensorOffsets().setX(prefs.getFloat("gball_value14", 0f));
				
				if(prefs.contains("gball_value15"))
					LevelSelectorActivity.gameView.ball.getSensorOffsets().setY(prefs.getFloat("gball_value15", 0f));
				
				if(prefs.contains("gball_value16"))
					LevelSelectorActivity.gameView.active = prefs.getBoolean("gball_value16", false);
				
				if(prefs.contains("gball_value17"))
					LevelSelectorActivity.gameView.resumeActive = prefs.getBoolean("gball_value17", false);
				
				if(prefs.contains("gball_value18"))
					LevelSelectorActivity.gameView.finished = prefs.getBoolean("gball_value18", false);
				
				if(prefs.contains("gball_value19"))
					LevelSelectorActivity.gameView.attractorIndex = (int)prefs.getLong("gball_value19", -1);
				
				if(prefs.contains("gball_value20"))
					LevelSelectorActivity.gameView.ballSize = prefs.getFloat("gball_value20", 0f);
				
				if(prefs.contains("gball_value21"))
					LevelSelectorActivity.gameView.ballWidth = (int)prefs.getLong("gball_value21", 0);
			}
			
			// With no popup open at pause, the resume flags take the restored active and playing
			// values. If a popup was open, the resume flags stay as they were saved.
			if(!popupWasShowing){
				LevelSelectorActivity.gameView.resumeActive = LevelSelectorActivity.gameView.active;
				LevelSelectorActivity.gameView.resumePlaying = LevelSelectorActivity.gameView.playing;
			}
			
			// The level always comes back paused, with active and playing off, whatever was saved;
			// the resume flags keep the values set above.
			LevelSelectorActivity.gameView.active = false;
			LevelSelectorActivity.gameView.playing = false;
			LevelSelectorActivity.gameView.paused = true;
		}
	}
	
	/**
	 * Builds a fresh ad, then refills the root layout. A view can have only one parent and addView
	 * throws if it already has one, so both views are first removed from wherever they were
	 * attached. The game view is added before the ad, so the ad draws on top of it.
	 */
	private void layoutViews(){
		setupAd();
		if(rootLayout == null){
			rootLayout = new RelativeLayout(this);
		}
		rootLayout.removeAllViewsInLayout();
		
		if(LevelSelectorActivity.getInstance() != null){
			// detach game view from its old parent
			if(LevelSelectorActivity.gameView != null){
				ViewGroup vg = (ViewGroup)LevelSelectorActivity.gameView.getParent();
				if(vg != null){
					vg.removeView(LevelSelectorActivity.gameView);
				}
			}
			// detach ad from its old parent
			if(adView != null){
				ViewGroup svg = (ViewGroup)adView.getParent();
				if(svg != null){
					svg.removeView(adView);
				}
			}
			// game view
			if(LevelSelectorActivity.gameView != null)
				rootLayout.addView(LevelSelectorActivity.gameView);
			// ad
			if(adView != null)
				rootLayout.addView(adView);
		}
		// instance is set only after the new content is in place.
		setContentView(rootLayout);
		instance = this;
	}
	
	// Create the AdView and load a request.
	private void setupAd() {
		// The ad unit id comes from the admob_publisher_id string resource.
		String adPublisherId = this.getString(R.string.admob_publisher_id);
		// A new AdView is built on every layoutViews call and the one it replaces is destroyed; only
		// the AdRequest is reused.
		if(adView != null)
			adView.destroy();
		adView = new AdView(this);
		adView.setAdUnitId(adPublisherId);
		adView.setAdSize(AdSize.BANNER);
		adView.setBackgroundColor(Color.TRANSPARENT);
		if(adRequest == null)
			adRequest = new AdRequest.Builder().build();
		// Each new AdView loads the same request object.
		adView.loadAd(adRequest);
	}
	
	/**
	 * These ...OnUi methods post runnables with runOnUiThread, so code running on other threads
	 * can ask for sounds, popups, ad hiding or the website. On the UI thread, runOnUiThread runs
	 * the runnable at once.
	 */
	public void playSoundOnUi(int index){
		runOnUiThread(new PlaySoundRunnable(this, index));
	}
	
	public void showLosePopupOnUi(boolean playSound){
		runOnUiThread(new LosePopupRunnable(this, playSound));
	}
	
	public void showWinPopupOnUi(boolean playSound, int count){
		runOnUiThread(new WinPopupRunnable(this, playSound, count));
	}
	
	public void hideAdOnUi(){
		runOnUiThread(new HideAdRunnable(this));
	}
	
	/**
	 * Opens the resource URL with ACTION_VIEW. startActivity throws ActivityNotFoundException when
	 * no installed app can handle it.
	 */
	public void openWebsite(){
		String url = getString(R.string.url);
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
        startActivity(i);
	}
	
    public void openWebsiteOnUi(){
		this.runOnUiThread(new OpenWebsiteRunnable(this));
	}
	
	public void showPausePopupOnUi(){
		this.runOnUiThread(new PausePopupRunnable(this));
	}
	
	/**
	 * Returns at once if there is no game view. popupWasShowing is cleared first, so it only
	 * reflects a popup dismissed by this call.
	 */
	public void saveState(){
		if(LevelSelectorActivity.gameView == null){
			return;
		}
		
		if(prefs == null)
			prefs = getSharedPreferences("MainGameActivityGoldBall", MODE_PRIVATE);
		
		popupWasShowing = false;
		if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
			popupWindow = null;
			popupWasShowing = true;
		}
		
		SharedPreferences.Editor editor = prefs.edit();
		// restoreState only restores state for codes 0, 1 and -1. The code 2 written here makes
		// the next resume skip restoring the level.
		if(levelFinished){
			LevelSelectorActivity.getInstance().setGameFinished(2);
		}else{
			LevelSelectorActivity.getInstance().setGameFinished(LevelSelectorActivity.gameView.gameResult);
		}
		// Int fields are stored with putLong and narrowed back on restore. The key sequence skips
		// gball_value5.
		editor.putLong("gball_value1", LevelSelectorActivity.gameView.lives);
		editor.putBoolean("gball_value2", LevelSelectorActivity.gameView.playing);
		editor.putBoolean("gball_value3", LevelSelectorActivity.gameView.resumePlaying);
		editor.putBoolean("gball_value4", LevelSelectorActivity.gameView.tiltCancelled);
		editor.putLong("gball_value6", LevelSelectorActivity.gameView.startX);
		editor.putLong("gball_value7", LevelSelectorActivity.gameView.startY);
		editor.putFloat("gball_value8", LevelSelectorActivity.gameView.ballX);
		editor.putFloat("gball_value9", LevelSelectorActivity.gameView.ballY);
		editor.putFloat("gball_value10", LevelSelectorActivity.gameView.ball.getPosX());
		editor.putFloat("gball_value11", LevelSelectorActivity.gameView.ball.getPosY());
		
		editor.putFloat("gball_value12", LevelSelectorActivity.gameView.ball.getVelocity().getDx());
		editor.putFloat("gball_value13", LevelSelectorActivity.gameView.ball.getVelocity().getDy());
		editor.putFloat("gball_value14", LevelSelectorActivity.gameView.ball.getSensorOffsets().getX());
		editor.putFloat("gball_value15", LevelSelectorActivity.gameView.ball.getSensorOffsets().getY());
		editor.putBoolean("gball_value16", LevelSelectorActivity.gameView.active);
		editor.putBoolean("gball_value17", LevelSelectorActivity.gameView.resumeActive);
		editor.putBoolean("gball_value18", LevelSelectorActivity.gameView.finished);
		editor.putLong("gball_value19", LevelSelectorActivity.gameView.attractorIndex);
		editor.putFloat("gball_value20", LevelSelectorActivity.gameView.ballSize);
		editor.putLong("gball_value21", LevelSelectorActivity.gameView.ballWidth);
		// commit writes synchronously, so the state is on disk before onPause goes on.
		editor.commit();
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws. Together these
		// flags make the window full screen with no title and keep the screen on.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// onStop sets rootLayout to null, so a restarted activity builds a new one here.
		if(rootLayout == null){
			rootLayout = new RelativeLayout(this);
		}
		
		setContentView(rootLayout);
		
		instance = this;
		
		// Get an instance of the SensorManager
    	sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
	}
	
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int code, KeyEvent event) {
		// The win popup is detected by recomputing its height from the current display. For 1080
		// px the win height is 1192, against 604 for lose and 760 for pause.
		boolean winPopup = false;
		if (code == KeyEvent.KEYCODE_BACK && popupWindow != null && popupWindow.isShowing()) {
			// the win popup is recognized by its height
			DisplayMetrics dm = new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(dm);
		    double w = (((int)(0.8 * (double)dm.widthPixels)));
		    int winHeight = (int)(1.38 * w);
			if (popupWindow.getHeight() == winHeight) {
				winPopup = true;
			}
			popupWindow.dismiss();
		}
		
		// Only the back key restarts the level and leaves; other keys go on to the host.
		if (code != KeyEvent.KEYCODE_BACK || LevelSelectorActivity.gameView == null)
			return super.onKeyDown(code, event);
		// For the back key: restart the level, try an ad if the win popup was open, set
		// GameView.leaveOnAdClose to 1, then let the base class handle the key.
		LevelSelectorActivity.gameView.restart();
		if (winPopup) {
			LevelSelectorActivity.gameView.tryShowAd();
		}
		GameView.leaveOnAdClose = 1;
		return super.onKeyDown(code, event);
	}
	
	@Override
	public void onPause(){
		// Cleared first, so sensor readings stop reaching the view before state is saved.
		resumed = false;
		if(LevelSelectorActivity.getInstance() != null){
			if(LevelSelectorActivity.getInstance().getSoundManager() != null)
				LevelSelectorActivity.getInstance().getSoundManager().stopSounds();
			
			// State is saved before active is cleared, so the saved active value is the one from
			// play.
			saveState();
			if(LevelSelectorActivity.gameView != null){
				LevelSelectorActivity.gameView.active = false;
			}
			if(adView != null && LevelSelectorActivity.gameView != null){
				LevelSelectorActivity.gameView.bannerVisible = false;
				adView.setVisibility(View.VISIBLE);
			}
		}
		
		// The ad is paused and the sensor listener removed even when the level selector is gone.
		if(adView != null)
			adView.pause();
		if(sensorManager != null){
			sensorManager.unregisterListener(this);
		}
		super.onPause();
	}
	
	@Override
	public void onResume(){
		// Without a level selector or game view there is nothing to show, so the activity
		// finishes.
		if(LevelSelectorActivity.getInstance() == null || LevelSelectorActivity.gameView == null){
			finish();
			super.onResume();
		}else{
			// layoutViews runs first and builds a new AdView each time; restoreState then reads
			// back what onPause saved.
			layoutViews();
			restoreState();
			
			if(LevelSelectorActivity.getInstance() != null && adView != null)
				adView.setVisibility(View.VISIBLE);
			
			super.onResume();
			
			if(adView != null)
				adView.resume();
			
			if(sensorManager != null){
				sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
	            		SensorManager.SENSOR_DELAY_GAME);
			}
			
			// Set last, so readings reach the game view only after the views are laid out, state
			// is restored and the listener is registered.
			resumed = true;
		}
	}
	
	/**
	 * Set in onCreate and used by onPause and onResume to unregister and register this listener.
	 */
	public SensorManager sensorManager;
	
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Only accelerometer events are used.
		if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
            return;
        
        /*
         * record the accelerometer data together with the current
         * rotation of the screen, since the sensors always report in the
         * device's native orientation.
         */
        
        if(resumed && LevelSelectorActivity.gameView != null){
	        // The axes are swapped and negated: a reading of x = 2, y = -3 gives tiltX 3 and tiltY
	        // -2.
	        LevelSelectorActivity.gameView.tiltX = -event.values[1];
	        LevelSelectorActivity.gameView.tiltY = -event.values[0];
	        WindowManager windowmanager = (WindowManager)getSystemService(WINDOW_SERVICE);
	        // The display rotation is read on every event, so the game view always has the
	        // rotation current with the reading.
	        LevelSelectorActivity.gameView.rotation = windowmanager.getDefaultDisplay().getRotation();
        }
	}

	@Override
	protected void onStop() {
		// Empties the root and drops the reference, so layoutViews or onCreate build a new layout
		// the next time the activity comes back.
		if (rootLayout != null) {
			rootLayout.removeAllViewsInLayout();
		}
		rootLayout = null;
		super.onStop();
	}
}
