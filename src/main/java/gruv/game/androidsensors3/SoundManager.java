/*
 * Wraps a SoundPoolPlayer that holds eight sounds in numbered slots. The constructor clears the
 * player and loads each slot from the resource getSoundResource gives for that number, so play(n)
 * plays slot n; stopSounds halts playback and release also frees the player.
 */
package gruv.game.androidsensors3;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;

public class SoundManager {


    private MediaPlayer mediaPlayer = null;
    private ArrayList loadedSounds = new ArrayList();

    private SoundPoolPlayer player;
    
    public SoundManager(Context context) {
        loadedSounds.clear();
        this.player = new SoundPoolPlayer();
        this.player.init(context);
        this.player.unloadAll();
    		// Slot numbers match getSoundResource indexes 0 to 7, the same numbers passed to play.
    		player.loadSound(0, getSoundResource(0));
    		player.loadSound(1, getSoundResource(1));
    		player.loadSound(2, getSoundResource(2));    		
    		player.loadSound(3, getSoundResource(3));
    		player.loadSound(4, getSoundResource(4));
    		player.loadSound(5, getSoundResource(5));
    		player.loadSound(6, getSoundResource(6));        		      		
    		player.loadSound(7, getSoundResource(7));    		      		        		          		          		    	  		
    }
    
    public void release() {
	    player.stopPlaying();
	    player.release();
    }
    
    public void play(int nIndex) {
    	player.play(nIndex);
    }

    /**
     * Maps a slot index to its raw resource; any index outside 0 to 7 returns 0.
     */
    public int getSoundResource(int index){
        if(index == 0){
    		return R.raw.win;
    	}
    	else if(index == 1){
    		return R.raw.lose;
    	}
        else if(index == 2){
    		return R.raw.udar_down;
    	}
        else if(index == 3){
    		return R.raw.udar_perimtr;
    	}
        else if(index == 4){
    		return R.raw.udar_wall;
    	}
        else if(index == 5){
    		return R.raw.udar_glass;
    	}        
        else if(index == 6){
    		return R.raw.fall;
    	}
        else if(index == 7){
    		return R.raw.ball_move;
    	}        
        return 0;
    }
   
	public void stopSounds() {
		player.stopPlaying();
	}

}
