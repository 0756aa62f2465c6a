/*
 * Plays the sound registered under name 0 through the level selector's sound manager; like
 * LoseSoundTask, it never touches the activity it holds.
 */
package gruv.game.androidsensors3;

/**
 * Runnable that plays sound 0; it does nothing if the selector instance or its sound manager is
 * missing.
 */
class WinSoundTask implements Runnable
{
                 final MainGameActivity activity;
                 WinSoundTask(MainGameActivity mainGameActivity)
                 {
                     activity = mainGameActivity;
                 }
                 
                 @Override
                 public void run() 
                 {
                     // getInstance is called again for each check and for play, so each call sees
                     // the current static value.
                     if (LevelSelectorActivity.getInstance() != null && LevelSelectorActivity.getInstance().getSoundManager() != null)
                     {
                         LevelSelectorActivity.getInstance().getSoundManager().play(0);
                     }
                 }
}
