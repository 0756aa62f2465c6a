/*
 * Handles the tap that replays the current level without leaving the activity. Like the exit
 * listener, it updates stars, dismisses the popup and stops sounds. Instead of detaching views, it
 * restarts and reloads the shared static game view and marks it active and playing. It then drops
 * the popup reference and lets the game view try to show an ad.
 */
package gruv.game.androidsensors3;

import android.view.View;

class RestartAndHideClickListener implements View.OnClickListener
{
     final MainGameActivity activity;
     RestartAndHideClickListener(MainGameActivity mainGameActivity)
     {
         activity = mainGameActivity;
     }
     
     @Override
     public void onClick(View v)
     {         
         activity.updateLevelStars();
         if (activity.popupWindow != null)
         {
             activity.popupWindow.dismiss();
         }
         // Unlike on exit, the activity's own resumed flag is left as it is; only the game view's
         // resumed flag is cleared below.
         activity.levelFinished = false;
         // The whole reset is skipped if the selector, ad view or game view is missing, but the
         // popup is still dismissed afterwards.
         if (LevelSelectorActivity.getInstance() != null && activity.adView != null && LevelSelectorActivity.gameView != null)
         {
             if (LevelSelectorActivity.getInstance().getSoundManager() != null)
             {
                 LevelSelectorActivity.getInstance().getSoundManager().stopSounds();
                 LevelSelectorActivity.getInstance().getSoundManager().play(4);                 
                 
             }
             LevelSelectorActivity.gameView.bannerVisible = false;
             activity.adView.setVisibility(View.VISIBLE);
             // The order is restart, then clear resumed and pendingAction, then loadLevel; active
             // and playing come last.
             LevelSelectorActivity.gameView.restart();
             LevelSelectorActivity.gameView.resumed = false;
             LevelSelectorActivity.gameView.pendingAction = 0;
             LevelSelectorActivity.gameView.loadLevel();
             LevelSelectorActivity.gameView.active = true;
             LevelSelectorActivity.gameView.playing = true;             
         }        
         if (activity.popupWindow != null) 
         {
             activity.popupWindow.dismiss();
             activity.popupWindow = null;
         }         
         if (LevelSelectorActivity.gameView != null)
             LevelSelectorActivity.gameView.tryShowAd();
     }
 }
