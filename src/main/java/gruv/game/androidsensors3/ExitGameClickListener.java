/*
 * Handles the tap that leaves a level: it updates the level stars, dismisses the popup, clears the
 * activity's levelFinished and resumed flags, stops sounds and detaches views, then finishes the
 * activity and lets the shared game view try to show an ad.
 */
package gruv.game.androidsensors3;

import android.view.View;

class ExitGameClickListener implements View.OnClickListener
{
     final MainGameActivity activity;
     ExitGameClickListener(MainGameActivity mainGameActivity)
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
         activity.levelFinished = false;
         activity.resumed = false;
         // All three must exist because the block uses the selector's sound manager, this
         // activity's ad view and the static game view.
         if (LevelSelectorActivity.getInstance() != null && activity.adView != null && LevelSelectorActivity.gameView != null)
         {
             if (LevelSelectorActivity.getInstance().getSoundManager() != null)
             {
                 LevelSelectorActivity.getInstance().getSoundManager().stopSounds();
                 LevelSelectorActivity.getInstance().getSoundManager().play(4);                 
                 
             }
             LevelSelectorActivity.gameView.bannerVisible = false;
             activity.adView.setVisibility(View.VISIBLE);
             // Android lets a view have only one parent, so the shared static game view is
             // detached from this activity's layout before the activity finishes.
             activity.rootLayout.removeView(LevelSelectorActivity.gameView);
             activity.rootLayout.removeView(activity.adView);
         }
         
         if (activity.popupWindow != null) 
         {
             activity.popupWindow.dismiss();
             activity.popupWindow = null;
         }
         activity.finish();
         if (LevelSelectorActivity.gameView != null)
             LevelSelectorActivity.gameView.tryShowAd();
     }
 }
