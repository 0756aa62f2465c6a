package gruv.game.androidsensors3;

import android.view.View;

/**
 * Moves on to the next level from the end-of-level popup.
 */
class RestartLevelClickListener implements View.OnClickListener
{
     final MainGameActivity activity;
     RestartLevelClickListener(MainGameActivity mainGameActivity)
     {
         activity = mainGameActivity;
     }
     
     @Override
     public void onClick(View v)
     {
         if (activity.popupWindow != null)
         {
             activity.popupWindow.dismiss();
         }
         // Nothing is reset unless the selector, the ad view and the game view all exist.
         if (LevelSelectorActivity.getInstance() != null && activity.adView != null && LevelSelectorActivity.gameView != null)
         {
             if (LevelSelectorActivity.getInstance().getSoundManager() != null)
             {
                 LevelSelectorActivity.getInstance().getSoundManager().stopSounds();
                 LevelSelectorActivity.getInstance().getSoundManager().playSound(4);
             }
             activity.adView.setVisibility(View.VISIBLE);
             // While the view is busy, the restart is only flagged as pending.
             if (LevelSelectorActivity.gameView.isBusy())
             {
                 LevelSelectorActivity.gameView.restartPending = true;
             }
             else
             {
                 LevelSelectorActivity.gameView.gameState = 2;
                 LevelSelectorActivity.gameView.popupVisible = false;
                 // The level is advanced before it is saved, so GameSettings stores the new level.
                 LevelSelectorActivity.getInstance().advanceLevel(MainGameActivity.starCount);
                 GameSettings.setLevel(LevelSelectorActivity.getCurrentLevel());
                 LevelSelectorActivity.gameView.resetLevel();
                 LevelSelectorActivity.gameView.levelWon = false;
                 LevelSelectorActivity.gameView.frameCount = 0;
                 LevelSelectorActivity.gameView.startLevel();
                 // running and redraw are set after startLevel so the loop picks up the new level.
                 LevelSelectorActivity.gameView.running = true;
                 LevelSelectorActivity.gameView.redraw = true;
                 
             }
             
         }
         
         if (activity.popupWindow != null) 
         {
             activity.popupWindow.dismiss();
             activity.popupWindow = null;
         }
         LevelSelectorActivity.gameView.isBusy();
     }
 }
