package gruv.game.androidsensors3;

import android.view.View;

/**
 * Replays the same level: the stars are recorded first, and the level is not advanced.
 */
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
         // Cleared even when the guard below fails.
         activity.levelFinished = false;
         if (LevelSelectorActivity.getInstance() != null && activity.adView != null && LevelSelectorActivity.gameView != null)
         {
             if (LevelSelectorActivity.getInstance().getSoundManager() != null)
             {
                 LevelSelectorActivity.getInstance().getSoundManager().stopSounds();
                 LevelSelectorActivity.getInstance().getSoundManager().playSound(4);                 
                 
             }
             LevelSelectorActivity.gameView.popupVisible = false;
             activity.adView.setVisibility(View.VISIBLE);
             // The order is reset, then clear the win flag and frame count, then start; running
             // and redraw come last.
             LevelSelectorActivity.gameView.resetLevel();
             LevelSelectorActivity.gameView.levelWon = false;
             LevelSelectorActivity.gameView.frameCount = 0;
             LevelSelectorActivity.gameView.startLevel();
             LevelSelectorActivity.gameView.running = true;
             LevelSelectorActivity.gameView.redraw = true;             
         }        
         if (activity.popupWindow != null) 
         {
             activity.popupWindow.dismiss();
             activity.popupWindow = null;
         }         
         LevelSelectorActivity.gameView.isBusy();
     }
 }
