/*
 * Moves a ball bitmap inside a bounded area, using a velocity plus sensor offsets. Each move adds
 * the offsets to the velocity and subtracts a drag that grows with speed. It then shifts the
 * position and clamps the center so the bitmap stays inside the bounds. Last, it averages the
 * velocity with the distance actually moved, which damps motion at an edge. Positions are the
 * bitmap's center, and halfWidth is used on both axes.
 */
package gruv.game.androidsensors3;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Ball {
	
	private SensorOffsets sensorOffsets;
	
	/**
	 * Representation of the movement speed
	 * of the ball.
	 */
	private Velocity velocity;
	
	
	private float posY;

	
	private int width = 0;
	
	private int halfWidth = 0;
	
	private float posX;

	
	private Bitmap bitmap;
	
	public Ball(Bitmap ball, float x, float y) {
		bitmap = ball;
		this.updateSize();
		this.posX = x;
		this.posY = y;
		
		velocity = new Velocity();
		sensorOffsets = new SensorOffsets();
	}
	

	/**
	 * A null bitmap gives size 0, so the bounds then span the whole area.
	 */
	private void updateSize() {
		if (bitmap == null) {
			width = 0;
			halfWidth = 0;
		} else {
			width = bitmap.getWidth();
			halfWidth = width / 2;
		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
	
	public void setBitmap(Bitmap b) {
		bitmap = b;
		this.updateSize();
	}
	
	public void setPosX(float x) {
		this.posX = x;
	}
	

	/**
	 * Velocity and offsets are zeroed so the ball starts at rest.
	 */
	public void resetPosition(float x, float y) {
		this.posX = x;
		this.posY = y;
		velocity.reset();
		sensorOffsets.reset();
	}
	
	public void move(int minX, int maxX, int minY, int maxY) {
				
		// add the sensor offsets to the velocity
		float offsetDx = velocity.getDx() + sensorOffsets.getX();
		float offsetDy = velocity.getDy() + sensorOffsets.getY();
		
		float speed = (float) Math.sqrt((velocity.getDx() * velocity.getDx() + (velocity
				.getDy() * velocity.getDy())));
		
		// Drag is speed times the component, using the velocity from before the offsets are added.
		// For example, dx 3 and dy 4 give speed 5 and dragx 0.0015.
		float dragx = 0.0001f * speed * velocity.getDx();
		float dragy = 0.0001f * speed * velocity.getDy();

		// If subtracting drag would take a positive part to zero or below, it becomes 0 instead.
		// The negative branch below does the same.
		if (offsetDx > 0.0f) {
			if (offsetDx - dragx > 0.0f) {
				offsetDx -= dragx;
			} else
				offsetDx = 0.0f;
		}
		
		if (offsetDx < 0.0f) {
			if (offsetDx - dragx < 0.0f) {
				offsetDx = offsetDx - dragx;
			} else
				offsetDx = 0.0f;
		}

		if (offsetDy > 0.0f) {
			if (offsetDy - dragy > 0.0f) {
				offsetDy -= dragy;
			} else
				offsetDy = 0.0f;
		}
		
		if (offsetDy < 0.0f) {
			if (offsetDy - dragy < 0.0f) {
				offsetDy = offsetDy - dragy;
			} else
				offsetDy = 0.0f;
		}

		velocity.setDx(offsetDx);
		velocity.setDy(offsetDy);

		float px = posX;
		float py = posY;

		posX += velocity.getDx();
		posY += velocity.getDy();

		float right = maxX - halfWidth;
		float left = minX + halfWidth;
		float top = minY + halfWidth;
		float bottom = maxY - halfWidth;
		
		if (posX <= left)
			posX = left;
		if (posX >= right) {
			posX = right;
		}
		if (posY <= top)
			posY = top;
		if (posY >= bottom)
			posY = bottom;

		// This averages the velocity with the real displacement. Pinned at a wall with dx 4, dx
		// becomes (4 + 0) / 2 = 2. When not clamped, the velocity stays the same.
		velocity.setDx((velocity.getDx() + (posX - px)) / 2);
		velocity.setDy((velocity.getDy() +(posY - py)) / 2);
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(this.bitmap, posX - halfWidth, posY - halfWidth, null);
	}

	public float getPosX() {
		return this.posX;
	}
	
	public void setPosY(float y){
		this.posY = y;
	}

	public float getPosY() {
		return this.posY;
	}

	public Velocity getVelocity() {
		return velocity;
	}

	public SensorOffsets getSensorOffsets() {
		return sensorOffsets;
	}

}
