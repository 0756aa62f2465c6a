/*
 * Draws a tilt-controlled ball maze on a SurfaceView and advances its physics; the shared game
 * loop calls updatePhysics and then onDraw once per frame. surfaceCreated starts that loop once,
 * reads the view size, rescales every bitmap to fractions of the screen height, and calls
 * loadLevel, which places holes, glass, start point and walls from GameSettings fractions and
 * mirrors odd levels horizontally. Each physics step finds the nearest wall on each side, bounces
 * off it, tests capture by the glass or a hole, then either pulls the ball into the target or
 * applies the tilt values. Wins, losses and pauses are passed to MainGameActivity popups, and the
 * public flags active, playing, paused, resumed and pendingAction are read and written from
 * outside as well.
 */
package gruv.game.androidsensors3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class GameView extends SurfaceView implements
        SurfaceHolder.Callback {

	public  Ball ball = null;
	private Animation glass = null;
	/**
	 * Reset on every touch release; if it reports full at that moment, tiltCancelled is set first.
	 */
	private CellGrid tracker = null;
	/**
	 * Twenty slots are made in the constructor and only the first obstacleCount are used, so a
	 * level's segment count must not exceed 20.
	 */
	Wall[] obstacles;
	private int obstacleCount;
	public boolean active = false; // Whether or not ball is moving
	public boolean resumeActive = false; // Whether or not ball was moving before the game was paused

	public int startX = 0, startY = 0; // Ball starting coordinates

	private int screenWidth = 0;
	private int screenHeight = 0;

	Paint paint = new Paint();
	Canvas drawCanvas = null;

	private int glassX = 0, glassY = 0;
	/**
	 * During the bounce tests ballX/ballY hold the position one step back and prevX/prevY two
	 * steps back; a bounce needs both samples on the near side of an edge and the current position
	 * on or past it.
	 */
	private float prevX, prevY;
	public float ballX, ballY;
	
	/**
	 * Kept as a float so the 1.5% shrink compounds: 20 becomes 19.7, stored here, while ballWidth
	 * is truncated to 19.
	 */
	public float ballSize = 0;
	public int ballWidth = 0;
	private int ballHeight = 0;
	
	private Bitmap banner = null; // Banner image
	private int bannerX = 0, bannerY = 0; // Banner coordinates
	private Bitmap hole = null; // Hole image
	private Bitmap ballBitmap = null; //Ball's image
	private Bitmap[] glassBitmaps = null; // Glass images
	private Bitmap pauseButton = null; // Pause button image
	private float buttonX = 0, buttonY = 0; // Pause button coordinates

	public boolean paused = false; // Whether or not the game is paused
	private boolean pauseReleased = false; // Whether or not the last touch was released on the pause button
	private boolean pauseTouched = false; // Whether or not the pause button has been touched
	public boolean playing = false; // Whether or not maze is being played
	public boolean resumePlaying = true; // Whether or not maze was playing just before the game was paused
	public boolean tiltCancelled = false;
	private boolean mirrored = true;
	
	public float tiltX = 0, tiltY = 0; // Tilt values of the device
	public int rotation = 0; // Selects how the tilt values map onto the ball's axes
	
	public boolean finished = false; // Whether or not ball has reached the glass
	public int attractorIndex = -1; // Index of hole ball is currently going into
	/**
	 * The constructor sets the count to 30 only to size the coordinate arrays; loadLevel then
	 * takes the count from GameSettings, which must stay at or below 30.
	 */
	private int attractorCount = 1, attractorRadius = 0; // Hole count & radius of the holes
	private int[] attractorXs, attractorYs; // X and Y coordinates of the holes
	/**
	 * One-shot latches so the fall and move sounds play once per level; restart and the
	 * constructor clear them.
	 */
	private boolean fallPlayed = false, moveSoundPlayed = false;
	
	public boolean resumed = false;
	public int lives;
	
	/**
	 * Set to 1 on a win, -1 on a loss and 0 by restart; GameAdListener sets 2 before loading the
	 * next level.
	 */
	public  int gameResult = 0;
	public  int pendingAction = 0; // 1 means Refresh is needed, 2 means Level Complete popup is needed, 3 means Level Lost popup is needed
	public  boolean bannerVisible = false; // True if banner is visible

	/**
	 * Static, so it is shared by every GameView; tryShowAd sets it to 0, and GameAdListener closes
	 * the activity when the ad closes while it is non-zero.
	 */
	public static int leaveOnAdClose = 0;
	private Random random = new Random();
	private Context context = null;
	private static InterstitialAd interstitialAd;
	/**
	 * Counts tryShowAd calls across all instances; an ad is offered only when it is a multiple of
	 * 5.
	 */
	private static int adCounter = 0;
	public boolean restartRequested = false;

	/**
	 * Steers the ball toward a target by setting its sensor offsets to the unit direction times
	 * tiltAxis. Example: ball at (100,100) and target (103,104) give diff (3,4), distance 5 and
	 * offsets 0.6 and 0.8 times tiltAxis. Once the centre is within 1 px, the ball is snapped onto
	 * the target and stopped.
	 */
	private void dragBallTo(float tiltAxis, int targetX, int targetY, boolean animating) {
		float diffX = targetX - ball.getPosX();
		float diffY = targetY - ball.getPosY();
		float distance = (float)Math.sqrt(diffX * diffX + diffY * diffY);
		if (distance >= 1) {
			if (!moveSoundPlayed) {
				moveSoundPlayed = true;
				MainGameActivity.getInstance().playSoundOnUi(7);
			}
			float unitX = diffX / distance;
			float unitY = diffY / distance;
			ball.getSensorOffsets().setX(unitX * tiltAxis);
			ball.getSensorOffsets().setY(unitY * tiltAxis);
			// Movement limits default to the screen. On each side facing the target the limit
			// becomes the target plus or minus half the ball width, the same edge-style limit
			// updatePhysics takes from walls.
			int upperX = screenWidth, upperY = screenHeight;
			int lowerX = 0, lowerY = 0;
			boolean ballToRight = ball.getPosX() < targetX, ballToLeft = ball.getPosX() > targetX, ballLower = ball.getPosY() < targetY, ballUpper = ball.getPosY() > targetY;
			if (ballToRight) upperX = ballWidth / 2 + targetX;
			if (ballToLeft) lowerX = targetX - ballWidth / 2;
			if (ballLower) upperY = ballWidth / 2 + targetY;
			if (ballUpper) lowerY = targetY - ballWidth / 2;
			ball.move(lowerX, upperX, lowerY, upperY);			
		} else {
			ball.getSensorOffsets().setX(0);
			ball.getSensorOffsets().setY(0);
			ball.getVelocity().setDx(0);
			ball.getVelocity().setDy(0);
			ball.setPosX(targetX);
			ball.setPosY(targetY);
			// At the glass the level is won. At a hole the ball shrinks 1.5% per frame, and the
			// level is lost when its width truncates to 0.
			if (animating) {
				glass.setVisible(true);
				onLevelFinished(true);
			} else {
				if (!fallPlayed) {
					fallPlayed = true;
					MainGameActivity.getInstance().playSoundOnUi(6);					
				}		
				ballSize *= 0.985F;
				ballWidth = (int)ballSize;
				if (ballWidth == 0) {
					active = false;
					onLevelLost(true);			
				} else {
					ballBitmap = Bitmap.createScaledBitmap(ballBitmap, ballWidth, ballWidth, true);
				    ball.setBitmap(ballBitmap);
					// Widths are read back from the scaled bitmap, because the collision and
					// margin tests use these fields.
					ballWidth = ball.getBitmap().getWidth();
					ballHeight = ball.getBitmap().getHeight();
				}
			}
		}
	}

	/**
	 * Looks only at the horizontal velocity: the sound plays when dx is at least 0.5 or below
	 * -0.5, so slow contacts make no sound.
	 */
	private void playCollisionSound(int soundIndex) {
		if ((ball.getVelocity().getDx() >= .5) || (ball.getVelocity().getDx() < -.5))	
			MainGameActivity.getInstance().playSoundOnUi(soundIndex);
	}


	/**
	 * Handles a ball moving right into the left face of a wall at edgeX. It fires only if the ball
	 * overlaps the edge's vertical span, its right side was left of the edge at both earlier
	 * samples, and it is now on or past the edge.
	 */
	private void bounceOffLeftEdge(int soundIndex, int edgeX, int edgeTop, int edgeBottom) {
		if (ball.getPosY() + ballHeight / 2 >= edgeTop
				&& ball.getPosY() - ballHeight / 2 <= edgeBottom
				&& prevX+ballWidth/2 < edgeX
				&& ballX+ballWidth/2 < edgeX
				&& ball.getPosX()+ballWidth/2 >= edgeX)
			{
				playCollisionSound(soundIndex);
		                // Flips dx only while it still points into the wall, so a second detection
		                // on the next step cannot send the ball back in.
		                if (ball.getVelocity().getDx() > 0) { 
					ball.getVelocity().negateDx(); 
				}
				// Corner hits: a ball whose centre is above or below the edge's span and is still
				// moving toward that end also has its vertical direction reversed.
				if ((ball.getPosY() < edgeTop) && (ball.getVelocity().getDy() > 0)) {
					ball.getVelocity().negateDy();
				}
				if ((ball.getPosY() > edgeBottom) && (ball.getVelocity().getDy() < 0)) {
					ball.getVelocity().negateDy();
				}
			}	
	
	}

	/**
	 * Each line is inset 1 px so the whole border lies inside the surface.
	 */
	private void drawBorder(Canvas C) {		
		paint.setColor(Color.argb (255, 0, 40, 0));

		C.drawLine(1, 1, screenWidth - 1, 1, paint);

		C.drawLine(screenWidth - 1, 1, screenWidth - 1, screenHeight - 1, paint);
	
		C.drawLine(1, screenHeight - 1, screenWidth - 1, screenHeight - 1, paint);

		C.drawLine(1, 1, 1, screenHeight - 1, paint);

	}

	/**
	 * The playing guard makes repeated calls no-ops, because dragBallTo calls this every step
	 * while the ball sits on the glass. With showAds false the banner is hidden rather than
	 * rolled.
	 */
	private void onLevelFinished(boolean showAds) {
		if (playing) {
			gameResult = 1;
			playing = false;
			active = false;
			if (showAds) randomizeBanner(); else bannerVisible = false;
			MainGameActivity.getInstance().showWinPopupOnUi(showAds, lives);
		}
	}

	/**
	 * Mirror of bounceOffLeftEdge for a ball moving left into the right face of a wall.
	 */
	private void bounceOffRightEdge(int soundIndex, int edgeX, int edgeTop, int edgeBottom) {
		if (ball.getPosY() + ballHeight / 2 >= edgeTop
				&& ball.getPosY() - ballHeight / 2 <= edgeBottom
				&& prevX-ballWidth/2 > edgeX
				&& ballX-ballWidth/2 > edgeX
				&& ball.getPosX()-ballWidth/2 <= edgeX)
			{
			playCollisionSound(soundIndex);
			if (ball.getVelocity().getDx() < 0) { 
				ball.getVelocity().negateDx();
			}
			if ((ball.getPosY() < edgeTop) && (ball.getVelocity().getDy() > 0)) {
				ball.getVelocity().negateDy();
			}
			if ((ball.getPosY() > edgeBottom) && (ball.getVelocity().getDy() < 0)) {
				ball.getVelocity().negateDy();
			}
			}	
	}

	private void drawBanner(Canvas C) {
		if (bannerVisible) C.drawBitmap(banner, bannerX, bannerY, null);
	}


	/**
	 * No guard on playing, and active is left alone; the callers clear active themselves before
	 * calling.
	 */
	private void onLevelLost(boolean showAds) {
		gameResult  = -1;
		playing = false;
		if (showAds) randomizeBanner(); else bannerVisible = false;
		MainGameActivity.getInstance().showLosePopupOnUi(showAds);
	}

	/**
	 * Handles a ball moving up (y decreasing) into the bottom face of a wall, using the same
	 * two-sample crossing test on the vertical axis.
	 */
	private void bounceOffBottomEdge(int soundIndex, int edgeY, int edgeLeft, int edgeRight) {
		if (ball.getPosX() + ballWidth/2 >= edgeLeft
				&& ball.getPosX()-ballWidth/2 <= edgeRight
				&& prevY-ballHeight/2 > edgeY
				&& ballY-ballHeight/2 > edgeY
				&& ball.getPosY()-ballHeight/2 <= edgeY)
			{
				playCollisionSound(soundIndex);
				if (ball.getVelocity().getDy() < 0) { 
		                    ball.getVelocity().negateDy(); 
				}
				if ((ball.getPosX() < edgeLeft) && (ball.getVelocity().getDx() > 0)) {
					ball.getVelocity().negateDx();
				}
				if ((ball.getPosX() > edgeRight) && (ball.getVelocity().getDx() < 0)) {
					ball.getVelocity().negateDx();
				}
			}	
	}

	/**
	 * Handles a ball moving down into the top face of a wall, the vertical counterpart of
	 * bounceOffLeftEdge.
	 */
	private void bounceOffTopEdge(int soundIndex, int edgeY, int edgeLeft, int edgeRight) {
		if (ball.getPosX() + ballWidth/2  >= edgeLeft
				&& ball.getPosX() - ballWidth/2 <= edgeRight
				&& prevY+ballHeight/2 < edgeY
				&& ballY + ballHeight/2 < edgeY
				&& ball.getPosY()+ballHeight/2 >= edgeY)
			{
			playCollisionSound(soundIndex);
                        if (ball.getVelocity().getDy() > 0) { 
				ball.getVelocity().negateDy(); 
			}
			if ((ball.getPosX() < edgeLeft) && (ball.getVelocity().getDx() > 0)) {
				ball.getVelocity().negateDx();
			}
			if ((ball.getPosX() > edgeRight) && (ball.getVelocity().getDx() < 0)) {
				ball.getVelocity().negateDx();
			}
			}	
	}

	/**
	 * Bitmaps are decoded at resource size here, because the view has no dimensions yet;
	 * surfaceCreated rescales them. Walls start with zero bounds until loadLevel fills them.
	 */
	public GameView(Context context) {
		super(context);
		this.context = context;
		getHolder().addCallback(this);
		obstacles = new Wall[20]; // 20 is the maximum number of walls
		for (int i = 0; i < 20; i++) obstacles[i] = new Wall(0, 0, 0, 0);
		banner = BitmapFactory.decodeResource(getResources(),
				R.drawable.baner);
		ballBitmap = BitmapFactory
				.decodeResource(getResources(), R.drawable.ball);
		hole = BitmapFactory
				.decodeResource(getResources(), R.drawable.hole);
		glassBitmaps = new Bitmap[5];
		glassBitmaps[0] = BitmapFactory
				.decodeResource(getResources(), R.drawable.glass1);
		glassBitmaps[1] = BitmapFactory
				.decodeResource(getResources(), R.drawable.glass2);
		glassBitmaps[2] = BitmapFactory
				.decodeResource(getResources(), R.drawable.glass3);
		glassBitmaps[3] = BitmapFactory
				.decodeResource(getResources(), R.drawable.glass4);
		glassBitmaps[4] = BitmapFactory
				.decodeResource(getResources(), R.drawable.glass5);
		pauseButton = BitmapFactory
				.decodeResource(getResources(), R.drawable.pause);
		ball = new Ball(ballBitmap, startX, startY);
		glass = new Animation(glassBitmaps, glassX, glassY);
		ballWidth = ball.getBitmap().getWidth();
		ballSize = ballWidth;
		ballHeight = ball.getBitmap().getHeight();
		attractorCount = 30;
		attractorRadius = hole.getWidth() / 2;
		attractorXs = new int[attractorCount];
		attractorYs = new int[attractorCount];
		attractorIndex = -1;
		setFocusable(true);
		active = true;
		paint.setColor(Color.GREEN);
		playing = true;
		finished = false;
		fallPlayed = false;
		moveSoundPlayed = false;
		tracker = new CellGrid();
	}

	/**
	 * Open interval: with 0.01 and an integer difference, only 0 counts as in range.
	 */
	private boolean isInRange(float targetValue, float percent) {
		return (targetValue < percent && targetValue > -percent);
	}

	private void randomizeBanner() {
		// Shows the banner with a 1-in-10 chance.
		bannerVisible = (random.nextInt(10) == 0);
	}

	final void loadAd() {
		// Relies on setupInterstitial having created interstitialAd.
		final AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Rebuilds level geometry from GameSettings fractions of the screen size. When resumed is
	 * true, lives, ball position, start point, attractorIndex and finished are kept, and only the
	 * geometry and the restored popup state are applied.
	 */
	public void loadLevel() {
		mirrored = (GameSettings.getLevel() % 2) == 1;
		if (!resumed) lives = GameSettings.getLives();
		if (!resumed) {
			ball.resetPosition(startX, startY);
			ballX = startX;
			ballY = startY;
			prevX = startX;
			prevY = startY;
		}
		attractorCount = GameSettings.getTargetCount();
		for (int i = 0; i < attractorCount; i++) {
			// Hole x scales with screen width, while region, start and glass x scale with screen
			// height.
			attractorXs[i] = (int)(GameSettings.getTargetX(i)*screenWidth);
			attractorYs[i] = (int)(GameSettings.getTargetY(i)*screenHeight);
			if (mirrored) attractorXs[i] = screenWidth - attractorXs[i];
		}
		if (!resumed) {
			ballWidth = ball.getBitmap().getWidth();
			ballSize = ballWidth;
			attractorIndex = -1; 
			startX = (int)(GameSettings.getStartX()*screenHeight);
			startY = (int)(GameSettings.getStartY()*screenHeight);
		}
		glassX = (int)(GameSettings.getGlassX()*screenHeight);
		glassY = (int)(GameSettings.getGlassY()*screenHeight);
		if (mirrored) {
			glassX = screenWidth - glassX;
			if (!resumed) startX = screenWidth - startX;
		}
		if (!resumed) {
			glass.setX(glassX);
			glass.setY(glassY);		
			ball.setPosX(startX);
			ball.setPosY(startY);
			ballX = startX;
			ballY = startY;
		}		
		prevX = startX;
		prevY = startY;
		obstacleCount = GameSettings.getSegmentCount();
		int left, top, right, bottom;
		for (int i = 0; i < obstacleCount; i++) {
			left = (int)(GameSettings.getRegion(i, 0)*screenHeight);
			top =  (int)(GameSettings.getRegion(i, 1)*screenHeight);
			right =  (int)(GameSettings.getRegion(i, 2)*screenHeight); 
			bottom =  (int)(GameSettings.getRegion(i, 3)*screenHeight);
			// A region whose right equals its left is stretched to the screen edge: left 200 and
			// right 200 make right equal screenWidth.
			if (isInRange((right - left), 0.01F)) right = screenWidth;
			// A region past the right edge is slid left with its width kept: left 900 and right
			// 1100 on a 1080 px screen become 880 and 1080.
			if (right > screenWidth) {
				left -= (right - screenWidth);
				right = screenWidth; 
			}
			// Mirroring maps x to screenWidth minus x and swaps the sides so that left stays below
			// right.
			if (mirrored) obstacles[i].setBounds(screenWidth - right, top, screenWidth - left, bottom, screenHeight);
			else obstacles[i].setBounds(left, top, right, bottom, screenHeight);
		}  
		buttonX =  0.05F * screenWidth;
		buttonY =  0.175F * screenHeight;
		// Screens taller than 620 px move the button up from 17.5% to 9.5% of the height; mirrored
		// levels place it on the right, reserving 0.06 of the height for its width.
		if (screenHeight > 620) buttonY = 0.095F * screenHeight;
		if (mirrored) buttonX = screenWidth - buttonX - 0.06F * screenHeight;
		playing = true;
		active = true;
		if (!resumed) finished = false;
		// Runs after playing and active are set true, so a restored pause, win or loss state
		// overrides them; the win and loss popups are reshown without ads.
		if (pendingAction == 1) {
			active = false;
			MainGameActivity.getInstance().showPausePopupOnUi();
		}
		if (pendingAction == 2) {
			active = false;
			onLevelFinished(false);
		}
		if (pendingAction == 3) {
			active = false;
			onLevelLost(false);
		}
	}

	boolean isPauseButtonHit(float x, float y) {
		// Inclusive on all four sides of the scaled pause bitmap.
		return x >= buttonX && x <= buttonX + pauseButton.getWidth() && y >= buttonY && y <= buttonY + pauseButton.getHeight();
	}


	/**
	 * One physics step: find the nearest wall on each side, bounce, test glass and holes, then
	 * move. Any exception is printed and the rest of the step is dropped.
	 */
	public void updatePhysics() {
		int leftMargin, rightMargin, topMargin, bottomMargin;
		try {
			if (active) {
				int nLeftIndex = -1, nRightIndex = -1, nTopIndex = -1, nBottomIndex = -1;
				// Sentinel larger than any on-screen margin, so the first qualifying wall always
				// replaces it.
				int nLeftMargin = 100000;
				int nRightMargin = 100000;
				int nTopMargin = 100000;
				int nBottomMargin = 100000;
				// For each side, a wall counts only if it overlaps the ball's span on the other
				// axis and lies ahead of it (margin of 0 or more); the smallest margin wins.
				// Example: ballX 300, width 40 and a wall right edge at 250 give leftMargin
				// 300-20-250 = 30.
				for (int i = 0; i < obstacleCount; i++) {
					leftMargin = (int) (ballX - ballWidth/2 - obstacles[i].rightEdge.getPosition());
					if ((ball.getPosY() + ballHeight/2 > obstacles[i].rightEdge.getStart()) && (ball.getPosY() - ballHeight / 2 < obstacles[i].rightEdge.getEnd()) && (leftMargin >= 0) && (leftMargin < nLeftMargin)) {
						nLeftMargin = leftMargin;
						nLeftIndex = i;
					}
					rightMargin = (int) (-ballX - ballWidth/2 + obstacles[i].leftEdge.getPosition());
					if ((ball.getPosY() + ballHeight/2 > obstacles[i].leftEdge.getStart()) && (ball.getPosY() - ballHeight / 2 < obstacles[i].leftEdge.getEnd()) && (rightMargin >= 0) && (rightMargin < nRightMargin)) {
						nRightMargin = rightMargin;
						nRightIndex = i;
					}
					topMargin = (int) (ballY - ballHeight/2 - obstacles[i].bottomEdge.getPosition());
					if ((ball.getPosX() + ballWidth/2 > obstacles[i].bottomEdge.getStart()) && (ball.getPosX() - ballWidth/2 < obstacles[i].bottomEdge.getEnd()) && (topMargin >= 0) && (topMargin < nTopMargin)) {
						nTopMargin = topMargin;
						nTopIndex = i;
					}
					bottomMargin = (int) (-ballY - ballHeight/2 + obstacles[i].topEdge.getPosition());
					if ((ball.getPosX() + ballWidth/2 > obstacles[i].topEdge.getStart()) && (ball.getPosX() - ballWidth/2 < obstacles[i].topEdge.getEnd()) && (bottomMargin >= 0) && (bottomMargin < nBottomMargin)) {
						nBottomMargin = bottomMargin;
						nBottomIndex = i;
					}				
				}
				// The nearest wall to the left is hit on its right face, so the pairing of sides
				// is crossed on purpose; the same holds for the other three.
				if (nLeftIndex >= 0) bounceOffRightEdge(4, obstacles[nLeftIndex].rightEdge.getPosition(), obstacles[nLeftIndex].rightEdge.getStart(), obstacles[nLeftIndex].rightEdge.getEnd());
				if (nRightIndex >= 0) bounceOffLeftEdge(4, obstacles[nRightIndex].leftEdge.getPosition(), obstacles[nRightIndex].leftEdge.getStart(), obstacles[nRightIndex].leftEdge.getEnd());
				if (nTopIndex >= 0) bounceOffBottomEdge(4, obstacles[nTopIndex].bottomEdge.getPosition(), obstacles[nTopIndex].bottomEdge.getStart(), obstacles[nTopIndex].bottomEdge.getEnd());
				if (nBottomIndex >= 0) bounceOffTopEdge(4, obstacles[nBottomIndex].topEdge.getPosition(), obstacles[nBottomIndex].topEdge.getStart(), obstacles[nBottomIndex].topEdge.getEnd());			
				
				// A zero coordinate or size means the ball or glass is not laid out yet, so
				// capture tests are skipped.
				if (ball.getPosX() != 0 && ball.getPosY() != 0 && glass.getX() != 0 && glass.getY()!= 0 &&
				    ballWidth != 0 && ballHeight != 0 && glass.getFrameWidth() != 0 && glass.getFrameHeight() != 0) {
					if (!finished) {
						float radiusSquared = (ball.getPosX() - glass.getX())*(ball.getPosX() - glass.getX()) + 
							              (ball.getPosY() - glass.getY())*(ball.getPosY() - glass.getY()); 
						// 4r² < w² means r < w/2. With a 100 px frame, the ball centre must be
						// within 50 px of the glass.
						float distance = 4*radiusSquared;
						if (distance < glass.getFrameWidth()*glass.getFrameWidth()) {
							tiltCancelled = false;
							finished = true;
						}
					
						int i;
						// Every hole is checked, so when holes overlap the last one that matches
						// wins; attractorIndex is never cleared here and stays set until restart
						// or a fresh loadLevel.
						for (i = 0; i < attractorCount; i++) {
							radiusSquared = (ball.getPosX() - attractorXs[i])*(ball.getPosX() - attractorXs[i]) + 
	                                           (ball.getPosY() - attractorYs[i])*(ball.getPosY() - attractorYs[i]); 
							distance = radiusSquared; // Distance squared
							if (distance < attractorRadius*attractorRadius) {
								attractorIndex = i;
							}
						}
					}
				}
				
				glass.update();
				
				// Sampled before this step's move, which gives the next step's bounce tests their
				// two earlier positions.
				prevX = ballX;
				prevY = ballY;
				ballX = ball.getPosX();
				ballY = ball.getPosY();
								
				// Scales gravity to the screen: gravity 667 on a 1280 px screen gives 1.0, and
				// tilt input then uses a tenth of that.
				float tiltAxis = GameSettings.getGravity()/667F*(screenHeight/1280F);
				float tiltAxisHalf = 0.1F * tiltAxis;
				// The glass takes priority over a hole.
				if (finished) dragBallTo(tiltAxis, glassX, glassY, true);
				else if (attractorIndex >= 0) dragBallTo(tiltAxis, attractorXs[attractorIndex], attractorYs[attractorIndex], false);
				else {
					// rotation picks one of four tilt-to-axis mappings; any other value falls
					// back to case 0.
					switch (rotation) {
					case 0:
						ball.getSensorOffsets().setX(tiltY * tiltAxisHalf);
						ball.getSensorOffsets().setY(tiltAxisHalf * -tiltX);
						break;
					case 1:
						ball.getSensorOffsets().setX(-tiltX * tiltAxisHalf);
						ball.getSensorOffsets().setY(tiltAxisHalf * -tiltY);
						break;
					case 2:
						ball.getSensorOffsets().setX(-tiltY * tiltAxisHalf);
						ball.getSensorOffsets().setY(tiltAxisHalf * tiltX);
						break;
					case 3:
						ball.getSensorOffsets().setX(tiltX * tiltAxisHalf);
						ball.getSensorOffsets().setY(tiltAxisHalf * tiltY);
						break;
					default:
						ball.getSensorOffsets().setX(tiltY * tiltAxisHalf);
						ball.getSensorOffsets().setY(tiltAxisHalf * -tiltX);
						break;
					}
					// The move is bounded by the nearest wall edges found above on each side.
					ball.move(obstacles[nLeftIndex].rightEdge.getPosition(), obstacles[nRightIndex].leftEdge.getPosition(), obstacles[nTopIndex].bottomEdge.getPosition(), obstacles[nBottomIndex].topEdge.getPosition());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	boolean isInBannerArea(float x, float y) {
		// The banner spans the full width from bannerY to the bottom, so only y is tested.
		return (bannerVisible && (y >= bannerY));
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Pausing needs both the press and the release on the button. The current active and
		// playing values are saved into the resume fields for resume to restore.
		if (playing) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// A touch after winning puts the ball back at the start and hides the glass.
				if (glass.isVisible()) {
					ball.resetPosition(startX, startY);
					ballX = startX;
					ballY = startY;		
					prevX = startX;
					prevY = startY;
					glass.setVisible(false);
				}
				pauseTouched = isPauseButtonHit(event.getX(), event.getY());
				if (pauseTouched) LevelSelectorActivity.getInstance().getSoundManager().play(4);
				if (isInBannerArea(event.getX(), event.getY())) {
					LevelSelectorActivity.getInstance().getSoundManager().play(4);
					MainGameActivity.getInstance().openWebsiteOnUi();
				}
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				pauseReleased = isPauseButtonHit(event.getX(), event.getY());
				if (!paused && pauseReleased && pauseTouched) {
					resumeActive = active;
					resumePlaying = playing;
					active = false;
					playing = false;
					paused = true;
					MainGameActivity.getInstance().showPausePopupOnUi();
				} else if (!paused) {
					// Any other release resets the tracker and forwards to onRelease when the ball
					// is stopped or tilt was cancelled.
					if (tracker.isFull()) tiltCancelled = true;
					tracker.reset();
					if (!active || tiltCancelled) onRelease(event.getX(), event.getY());
				}
			}

		} else {
			if (isInBannerArea(event.getX(), event.getY())) {
				LevelSelectorActivity.getInstance().getSoundManager().play(4);
				MainGameActivity.getInstance().openWebsiteOnUi();
			}
		}
		// Returning true claims every gesture, which Android requires before it delivers the later
		// ACTION_UP for a press.
		return true;
	}

	private void onRelease(float x, float y) {
	}

	/**
	 * Resets per-level state. The ball bitmap is decoded afresh so a ball shrunk in a hole regains
	 * full size: a square getBallSize times the screen height.
	 */
	public void restart() {
		gameResult = 0;
		paused = false;
		playing = true;
		finished = false;
		fallPlayed = false;
		moveSoundPlayed = false;
		attractorIndex = -1;
		lives = GameSettings.getLives();
		glass.setVisible(false);
		ballBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.ball);
		// Ball size is a fraction of the screen height, so screenHeight must already be set; with
		// 0.03 on a 1280 px screen the ball is 38 px square.
		float ballSizeLocal = GameSettings.getBallSize()*screenHeight;		
		ballBitmap = Bitmap.createScaledBitmap(ballBitmap, (int)ballSizeLocal, (int)ballSizeLocal, true);
		ball.setBitmap(ballBitmap);
		ballWidth = ball.getBitmap().getWidth();
		ballSize = ballWidth;
		ballHeight = ball.getBitmap().getHeight();
	}

	/**
	 * Restores the flags that the pause branch of onTouchEvent saved.
	 */
	public void resume() {
	    playing = resumePlaying;
	    paused = false;
	    active = resumeActive;
	}

	/**
	 * Must run before loadAd or tryShowAd, which use the static interstitialAd.
	 */
	public void setupInterstitial() {
		String AD_UNIT_ID = context.getString(R.string.admob_interstitial_publisher_id);
	    interstitialAd = new InterstitialAd(context);
	    interstitialAd.setAdUnitId(AD_UNIT_ID);
	    loadAd();
	    interstitialAd.setAdListener(new GameAdListener(this));
	}
	
	/**
	 * The counter rises on every call, and an ad shows only on a multiple of 5 when one is loaded.
	 * If the ad is not ready at count 5, the count moves to 6 and the next chance is at 10.
	 */
	public boolean tryShowAd() {
		boolean adSupposed = false;
		leaveOnAdClose = 0;
		if ((adCounter % 5 == 0) && interstitialAd.isLoaded()) {
			interstitialAd.show();
			adCounter++;
			adSupposed = true;		
		} else adCounter++;
		return adSupposed;
	}

	/**
	 * Layers follow the paint order: background, border, glass, holes, ball, walls over the ball,
	 * pause button, level title, and the banner on top.
	 */
	@Override
	protected void onDraw(Canvas C) {
		try {
			float tx, ty;
			if (C != null) {
				if (drawCanvas == null) drawCanvas  = C;
				C.drawColor(Color.argb(255, 123, 97, 57));
				drawBorder(C);
				glass.draw(C);
				int i; 
				for (i = 0; i < attractorCount; i++) {
					C.drawBitmap(hole, attractorXs[i] - attractorRadius, attractorYs[i] - attractorRadius, null);				
				}
				ball.draw(C);
				int j; // Current wall tile
				for (j = 0; j < obstacleCount; j++) obstacles[j].draw(C);
				if (!paused) {
					C.drawBitmap(pauseButton, buttonX, buttonY, null);
				}
				paint.setColor(Color.argb (180, 234, 194, 124));
				paint.setTextSize(0.025F * screenHeight);
				paint.setTypeface(Typeface.DEFAULT); 
				paint.setAntiAlias(true);
				String levelTitle = LevelSelectorActivity.getInstance().getLevelTitle();
				tx =  0.70F * screenWidth; 
				// Mirrored levels move the title from 70% to 10% of the width, since w minus 0.7w
				// minus 0.2w is 0.1w.
				if (mirrored) tx = screenWidth - tx - 0.2F * screenWidth;
				ty =  0.22F * screenHeight;
				C.drawText(levelTitle, tx, ty, paint);
				drawBanner(C);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The loop thread starts only once, because a Java Thread cannot be started again; a later
		// surfaceCreated reuses the running loop.
		if (!LevelSelectorActivity.gameLoop.isStarted()) {
			LevelSelectorActivity.gameLoop.setRunning(true);
			LevelSelectorActivity.gameLoop.start();
		}
		screenHeight = getHeight();
		screenWidth = getWidth();
		
		// Must follow the size reads, because restart scales the ball by screenHeight.
		restart();	
		// Each bitmap is scaled so its height equals its setting times the screen height, with the
		// aspect ratio kept. Example: a 200 px glass frame, glassSize 0.1 and a 1280 px screen
		// give ratio 0.64 and a 128 px frame.
		float glassR =  GameSettings.getGlassSize()*screenHeight/glassBitmaps[0].getHeight();
		int bitmapH = (int)(glassBitmaps[0].getHeight()*glassR); 
		int bitmapW = (int)(glassBitmaps[0].getWidth()*glassR); 
		for (int i = 0; i < 5; i++) glassBitmaps[i] = Bitmap.createScaledBitmap(glassBitmaps[i], 
				bitmapW, bitmapH, true);
		glass.setFrames(glassBitmaps);
		float holeR =  GameSettings.getHoleSize()*screenHeight/hole.getHeight();
		bitmapH = (int)(hole.getHeight()*holeR); 
		bitmapW = (int)(hole.getWidth()*holeR); 
		hole = Bitmap.createScaledBitmap(hole, bitmapW, bitmapH, true);
		attractorRadius = hole.getWidth() / 2;	
		float pauseR =  GameSettings.getPauseSize()*screenHeight/pauseButton.getHeight();
		bitmapH = (int)(pauseButton.getHeight()*pauseR); 
		bitmapW = (int)(pauseButton.getWidth()*pauseR); 
		pauseButton = Bitmap.createScaledBitmap(pauseButton, bitmapW, bitmapH, true); 
		float ballR =  GameSettings.getBallSize()*screenHeight/ballBitmap.getHeight();
		bitmapH = (int)(ballBitmap.getHeight()*ballR); 
		bitmapW = (int)(ballBitmap.getWidth()*ballR); 
		ballBitmap = Bitmap.createScaledBitmap(ballBitmap, bitmapW, bitmapH, true);
		ball.setBitmap(ballBitmap);
		ballHeight = ball.getBitmap().getHeight();
		bitmapW = screenWidth;
		// The banner is stretched to the full screen width at its own aspect ratio and anchored to
		// the bottom edge.
		bitmapH = (int)(((float)(banner.getHeight()))/((float)(banner.getWidth()))*bitmapW); 
		banner = Bitmap.createScaledBitmap(banner, bitmapW, bitmapH, true);
		bannerX = 0;
		bannerY = screenHeight - bitmapH;
		tracker.setSize(screenWidth, screenHeight);
		// Runs last, because it needs the screen size and the scaled hole radius.
		loadLevel();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}
}
