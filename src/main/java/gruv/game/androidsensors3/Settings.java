/*
 * Screen for adjusting ball speed and gravity with two seek bars, and for toggling sound with a
 * tappable image. onCreate loads the saved values from GameSettings into the bars, labels and
 * icon. Dragging updates only the labels; releasing a bar pushes both values to the level
 * selector. Sound toggles go to GameSettings at once and are stored on destroy, when the icon
 * bitmaps are recycled. The screen closes itself on resume if no game view exists.
 */
package gruv.game.androidsensors3;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class Settings extends Activity implements SeekBar.OnSeekBarChangeListener
{    
    /**
     * Set at the end of onCreate and cleared in onDestroy, so it is null whenever no settings
     * screen is alive.
     */
    public static Settings instance = null;
    
    private SeekBar ballSpeed, gravity;
    private TextView ballSpeedText, gravityText;
    
    /**
     * Both start at 50 and change only when a bar is released, so they lag behind the bars while
     * the user is dragging.
     */
    public int ballSpeedInt = 50;
    public int gravityInt = 50;
    
    private boolean soundOn = true;
    private ImageView soundImage = null;
    private Bitmap soundOn_bmp = null, soundOff_bmp = null;    
    
    /**
     * Scales the bitmap to a height of scale times the screen height, keeping the aspect ratio:
     * with scale 0.2 and a 1000 px screen, a 50x100 bitmap becomes 100x200. Returns null if the
     * level selector is gone or a side rounds to 0.
     */
    private Bitmap scaleBitmap(float scale, Bitmap bitmap) 
    {
        Bitmap scaledBitmap = null;        
        if (LevelSelectorActivity.getInstance() != null)
        {
            float factor = scale*LevelSelectorActivity.getInstance().getScreenHeight();               
            float sizefactor = factor/bitmap.getHeight();            
            int height = (int)(sizefactor*(bitmap.getHeight()));
            int width = (int)(sizefactor*(bitmap.getWidth()));             
            if (width != 0 && height != 0)
            {
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
        }              
        return scaledBitmap;
    }
    
    /**
     * Plays clip 4, then flips the flag. The icon is swapped only if the matching bitmap exists,
     * and the new state is set in GameSettings without being stored.
     */
    final void toggleSound()
    {
        if (LevelSelectorActivity.getInstance() != null && LevelSelectorActivity.getInstance().getSoundManager() != null)
        {
            LevelSelectorActivity.getInstance().getSoundManager().play(4);
        }
        
        soundOn = !soundOn;
        if (soundImage != null)
        {
            if (soundOn)
            {
                if (soundOn_bmp != null)
                {                     
                    soundImage.setImageBitmap(soundOn_bmp);                        
                }
            }
            else
            {
                if (soundOff_bmp != null)
                {                     
                    soundImage.setImageBitmap(soundOff_bmp);
                }
            }
        }
        
        GameSettings.setSoundOn(soundOn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings); 
     
        
        ballSpeed = (SeekBar) findViewById(R.id.seekBar1);       
        gravity = (SeekBar) findViewById(R.id.seekBar2);
        
        ballSpeedText = (TextView) findViewById(R.id.ballSpeed);
        gravityText = (TextView) findViewById(R.id.gravity);
        
        int speed = GameSettings.getBallSpeed();
        ballSpeed.setProgress(speed);
        ballSpeedText.setText("" + speed);
        ballSpeed.setOnSeekBarChangeListener(this);
               
        int gravityValue = GameSettings.getGravity();
        gravity.setProgress(gravityValue);
        gravityText.setText("" + gravityValue);
        gravity.setOnSeekBarChangeListener(this);
        
        soundOn = GameSettings.isSoundOn();        
        soundOn_bmp = BitmapFactory.decodeResource(getResources(), R.drawable.sound_on);
        soundOff_bmp = BitmapFactory.decodeResource(getResources(), R.drawable.sound_off);         
        // The scaled copies replace the decoded originals and may be null if the level selector is
        // gone.
        soundOn_bmp = scaleBitmap(0.2f, soundOn_bmp);
        soundOff_bmp = scaleBitmap(0.2f, soundOff_bmp);        
        soundImage = (ImageView) findViewById(R.id.soundImage);
        if (soundOn)
        {                     
            soundImage.setImageBitmap(soundOn_bmp);                        
        }        
        else
        {                     
            soundImage.setImageBitmap(soundOff_bmp);
        }        
        soundImage.setOnClickListener(new SoundToggleListener(this));         
        
        
        // Text size follows the global scale; for example, a scale of 50 gives 15.
        float textSize = 0.3f*GameSettings.getScale();   
        ((TextView)(findViewById(R.id.setBallSpeed))).setTextSize(textSize);
        ((TextView)(findViewById(R.id.setGravity))).setTextSize(textSize);
        ballSpeedText.setTextSize(textSize);
        gravityText.setTextSize(textSize);
          
        instance = this;        
    }
    
    @Override
    protected void onDestroy() 
    {
        // Sets and stores the sound state, unlike setSoundOn in toggleSound, which only sets it.
        GameSettings.setSoundOnAndStore(soundOn);
        
        // Recycling frees the pixel memory now, and the fields are nulled below so no later call
        // uses a recycled bitmap.
        if (soundOn_bmp != null)
        {
            soundOn_bmp.recycle();
        }
        if (soundOff_bmp != null)
        {
            soundOff_bmp.recycle();
        }
        instance = null;
        soundImage = null;
        soundOn_bmp = null;
        soundOff_bmp = null;
        System.gc();        
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) 
    {            
        // Both labels are refreshed from the bars on any change, whichever bar moved.
        ballSpeedText.setText("" + ballSpeed.getProgress());
        gravityText.setText("" + gravity.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) 
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) 
    {
        ballSpeedInt = ballSpeed.getProgress();
        gravityInt = gravity.getProgress();
        // Without a level selector, the new values are kept only in the two public fields.
        if (LevelSelectorActivity.getInstance() != null)
        {
            LevelSelectorActivity.getInstance().setSpeedCoef(ballSpeedInt);
            LevelSelectorActivity.getInstance().setGravityCoef(gravityInt);
        }
    }    
    
    @Override
    public void onResume()
    {        
        // Closes the screen whenever it resumes without a shared game view; super.onResume is
        // still called, as the framework requires.
        if (LevelSelectorActivity.gameView == null)
        {
            this.finish();
        }
        super.onResume();
    }
    
}
