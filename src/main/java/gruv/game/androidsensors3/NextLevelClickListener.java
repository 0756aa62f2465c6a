/*
 * Handles the next-level button of the end-of-level popup: it dismisses the popup, plays a
 * transition sound, and then either leaves the restart to the interstitial or resets the shared
 * game view for the following level at once. All game state lives on LevelSelectorActivity's
 * static gameView, so this listener changes that object directly rather than going through the
 * activity it holds. The popup reference is only cleared at the end, after the reset.
 */
package gruv.game.androidsensors3;

import android.view.View;

/**
 * Moves on to the next level from the end-of-level popup.
 */
class NextLevelClickListener implements View.OnClickListener
{
     final MainGameActivity activity;
     NextLevelClickListener(MainGameActivity mainGameActivity)
     {
         activity = mainGameActivity;
     }
     
     @Override
     public void onClick(View v)
     {
         // Dismissed first so the popup is gone before the sounds and the level reset run; the
         // field itself is nulled further down.
         if (activity.popupWindow != null)
         {
             activity.popupWindow.dismiss();
         }
         // Nothing is reset unless the selector, the ad view and the game view all exist.
         if (LevelSelectorActivity.getInstance() != null && activity.adView != null && LevelSelectorActivity.gameView != null)
         {
             if (LevelSelectorActivity.getInstance().getSoundManager() != null)
             {
                 // Any sound still playing is cut off before sound 4 starts.
                 LevelSelectorActivity.getInstance().getSoundManager().stopSounds();
                 LevelSelectorActivity.getInstance().getSoundManager().play(4);
             }
             activity.adView.setVisibility(View.VISIBLE);
             // While the interstitial shows, the restart is only flagged as requested; GameAdListener
             // finishes it when the ad closes.
             if (LevelSelectorActivity.gameView.tryShowAd())
             {
                 LevelSelectorActivity.gameView.restartRequested = true;
             }
             else
             {
                 LevelSelectorActivity.gameView.gameResult = 2;
                 LevelSelectorActivity.gameView.bannerVisible = false;
                 // The level is advanced before it is saved, so GameSettings stores the new level.
                 LevelSelectorActivity.getInstance().advanceLevel(MainGameActivity.starCount);
                 GameSettings.setLevel(LevelSelectorActivity.getCurrentLevel());
                 // restart runs first; resumed and pendingAction are then cleared before
                 // loadLevel, so the new level does not start with flags left from the one just
                 // won.
                 LevelSelectorActivity.gameView.restart();
                 LevelSelectorActivity.gameView.resumed = false;
                 LevelSelectorActivity.gameView.pendingAction = 0;
                 LevelSelectorActivity.gameView.loadLevel();
                 // active and playing are set after loadLevel so the loop picks up the new level.
                 LevelSelectorActivity.gameView.active = true;
                 LevelSelectorActivity.gameView.playing = true;
                 
             }
             
         }
         
         // This check runs whether or not the reset branch above ran, so the field always ends up
         // null.
         if (activity.popupWindow != null) 
         {
             activity.popupWindow.dismiss();
             activity.popupWindow = null;
         }
         // Runs whenever the game view exists, whether or not the reset branch above ran.
         if (LevelSelectorActivity.gameView != null)
             LevelSelectorActivity.gameView.tryShowAd();
     }
 }
