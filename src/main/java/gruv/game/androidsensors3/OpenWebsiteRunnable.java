/*
 * Lets MainGameActivity.openWebsite be posted as a Runnable; run adds no checks of its own, so the
 * held activity must still be usable when it runs.
 */
package gruv.game.androidsensors3;

/**
 * Runnable that calls openWebsite on the held activity when it runs.
 */
class OpenWebsiteRunnable implements Runnable
{
                 final MainGameActivity activity;
                 OpenWebsiteRunnable(MainGameActivity mainGameActivity)
                 {
                     activity = mainGameActivity;
                 }
                 
                 @Override
                 public void run() 
                 {
                     activity.openWebsite();
                 }
}
