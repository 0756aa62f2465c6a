package gruv.game.androidsensors3;

/**
 * 
 * This class holds an offset and a scale
 *
 */

public class SensorOffsets {
	private float offset;
	private float scale;
	
    /**
     * reset() runs last, so a new instance starts with offset and scale both 0.
     */
    public SensorOffsets() { offset = 0.0f; scale = 2.0f; reset(); }
    public void reset() {offset = 0.0f; scale = 0.0f;}

    public void setOffset(float offset_) {offset = offset_;}
    public float getOffset() {return offset;}

    public void setScale(float scale_) {scale = scale_;}
    public float getScale() {return scale;}
}
