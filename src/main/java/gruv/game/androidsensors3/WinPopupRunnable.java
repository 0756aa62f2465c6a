/*
 * Lets the win popup be posted as a Runnable: the boolean and the int captured in the constructor
 * go unchanged to MainGameActivity.showWinPopup.
 */
package gruv.game.androidsensors3;

/**
 * Captures flag and index now and passes them to showWinPopup when run.
 */
class WinPopupRunnable implements Runnable
{
    private final boolean flag;
    private final int index;
    final MainGameActivity activity;
    
    WinPopupRunnable(MainGameActivity mainGameActivity, boolean flag_in, int index_in)
    {
        activity = mainGameActivity;
        flag = flag_in;
        index = index_in;
    }
    
    @Override
    public void run() 
    {
        activity.showWinPopup(flag, index);
    }
}
