/*
 * Plays the sound registered under name 1 through the level selector's sound manager; run never
 * uses the activity it holds.
 */
package gruv.game.androidsensors3;

/**
 * Runnable that plays sound 1; it is skipped silently when the selector instance or its sound
 * manager is missing.
 */
class LoseSoundTask implements Runnable
{
                 final MainGameActivity activity;
                 LoseSoundTask(MainGameActivity mainGameActivity)
                 {
                     activity = mainGameActivity;
                 }
                 
                 @Override
                 public void run() 
                 {
                     // getInstance is read again for each check and for play, so a selector that
                     // has become null by the time this runs turns it into a no-op.
                     if (LevelSelectorActivity.getInstance() != null &&
                             LevelSelectorActivity.getInstance().getSoundManager() != null)
                     {
                         LevelSelectorActivity.getInstance().getSoundManager().play(1);
                     }
                 }
}
