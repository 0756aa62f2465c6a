package gruv.game.androidsensors3;

/**
 * 
 * This class holds the offsets along x and y
 *
 */

public class SensorOffsets {
	private float x;
	private float y;
	
    /**
     * reset() runs last, so a new instance starts with x and y both 0.
     */
    public SensorOffsets() { x = 0.0f; y = 2.0f; reset(); }
    public void reset() {x = 0.0f; y = 0.0f;}

    public void setX(float x_) {x = x_;}
    public float getX() {return x;}

    public void setY(float y_) {y = y_;}
    public float getY() {return y;}
}
