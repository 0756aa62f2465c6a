/*
 * Holds the game's global settings and its per-level layout tables as static state that the whole
 * program shares. initLevels must run before any table getter, because the tables stay null until
 * it runs and indexing them would throw NullPointerException. It builds 90-row tables and fills
 * rows 0 to 44 with start and glass positions, segment entries and target slots. It also sets the
 * fixed sizes, ball speed and lives, then appends four edge bounds to every row and scales the
 * wall widths. Each table getter clamps the stored level to 0 to 89 and reads row level / 2, so
 * two consecutive level values share one row. The sound flag can also be forwarded to
 * LevelSelectorActivity when one exists.
 */
package gruv.game.androidsensors3;

/**
 * All members are static, so there is one copy per process: a setLevel call anywhere changes which
 * row every later table getter reads, and a new initLevels call replaces the tables for every
 * reader.
 */
public class GameSettings {
	/**
	 * Stays 0 until setBallSpeed() or initLevels() runs. initLevels() sets it to 50, replacing any
	 * value setBallSpeed() stored earlier.
	 */
	public static int ballSpeed = 0;
	/**
	 * Holds the raw value from setLevel, unchecked on the way in. Each table getter first runs
	 * clampLevel, which writes the value back into 0 to 89, and then reads row level / 2; level 7,
	 * for instance, reads row 3.
	 */
	private static int level = 0;
	/**
	 * Stored by setGravity and returned by getGravity. initLevels does not reset it, so it keeps
	 * its value across calls.
	 */
	private static int gravity = 0;
	/**
	 * Per row, as fractions of the screen height: the ball's start x (speeds) and y (tops), and
	 * the glass's x (bottoms) and y (ceilings).
	 */
	private static float[] speeds;
	/**
	 * Read by getStartY. Like every per-row table here it gets 90 rows, but initLevels writes
	 * values only into rows 0 to 44, the range level / 2 can reach after clamping; rows 45 to 89
	 * keep Java's default 0.
	 */
	private static float[] tops;
	/**
	 * Read by getGlassX; ceilings below is read by getGlassY.
	 */
	private static float[] bottoms;
	private static float[] ceilings;
	/**
	 * Holds the segment count per row. initLevels first stores the count of entries the row lists,
	 * then adds 4 for the edge bounds it appends, so row 0's 4 becomes 8, and getSegmentCount
	 * reports the larger number.
	 */
	private static int[] segmentCounts;
	/**
	 * Indexed [row][segment][value], with 20 segment slots of four values each. A slot past a
	 * row's listed entries and its appended bounds keeps the -1 fill, and getRegion returns that
	 * -1 if asked for it.
	 */
	private static float[][][] regions;
	/**
	 * Multiplied by 0.6 at the end of initLevels, so row 0's 0.075 ends as 0.045 and the common
	 * 0.1 ends as 0.06.
	 */
	private static float[] leftWidths;
	/**
	 * Each filled row stores the same value here as in leftWidths, and both get the same 0.6
	 * scaling.
	 */
	private static float[] rightWidths;
	/**
	 * Per row, the number of target slots in use: the level's holes.
	 */
	private static int[] kinds;
	/**
	 * Indexed [row][slot], with 30 slots per row. initLevels fills slots 0 to kinds[row] - 1 in
	 * every filled row and no others; every other slot keeps Java's default 0, which getTargetX
	 * returns as is.
	 */
	private static float[][] targetXs;
	/**
	 * Paired with targetXs by row and slot, so read both with the same slot index, kept below
	 * getTargetCount.
	 */
	private static float[][] targetYs;
	/**
	 * Starts true and changes only through setSoundOn or setSoundOnAndStore; initLevels leaves it
	 * alone.
	 */
	private static boolean soundOn =true;
	/**
	 * Starts at 1 and is only stored and returned here; setScale accepts any value, including 0 or
	 * a negative one.
	 */
	private static float scale = 1f;
	/**
	 * This and the five sizes below stay 0 until initLevels sets them. They are the same for every
	 * level, and nothing in this class multiplies them by scale.
	 */
	private static float holeSize;
	private static float glassSize;
	private static float pauseSize;
	private static float ballSize;
	private static float brickHeight;
	private static float brickWidth;
	/**
	 * 0 before initLevels and 5 after; initLevels is the only method in this class that writes it.
	 */
	private static int lives;
/**
 * Public and 0 at start; nothing in this class assigns screenHeight or screenWidth.
 */
public static 	int screenHeight = 0;
public static int screenWidth = 0;
	
	
	/**
	 * Clamps the level, then reads value index of the given segment in row level / 2. The segment
	 * is not checked against getSegmentCount. In row 0, which has 8 segments after initLevels,
	 * segment 10 returns the -1 fill. Segment 20, or index 4, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static float getRegion(int segment, int index) {
		clampLevel();

		// level / 2 is integer division, so level values 2k and 2k + 1 both read row k; after the
		// clamp the row is never above 44.
		return regions[level/ 2][segment][index];
	}
	
	public static void setScale(float newScale) {
		scale = newScale;
	}
	
	/**
	 * Stores the value as given and leaves the range to later calls. After setLevel(-3), getLevel
	 * returns -3 until a table getter such as getStartY clamps it to 0.
	 */
	public static void setLevel(int levelIndex) {
		level = levelIndex;
	}
	
	/**
	 * Changes only the flag in this class; setSoundOnAndStore also forwards the value to the level
	 * selector.
	 */
	public static void setSoundOn(boolean isSoundOn) {
		soundOn = isSoundOn;
	}	
	public static boolean isSoundOn() {
		return soundOn;
	}
	
	public static float getScale() {
		return scale;
	}
	
	/**
	 * The slot must lie in 0 to 29 or the array access throws. A slot at or above getTargetCount
	 * returns 0, since initLevels never writes it.
	 */
	public static float getTargetX(int slot) {
		clampLevel();

		return targetXs[level/ 2][slot];
	}
	 
 
	/**
	 * The flag is stored before the activity is told, so isSoundOn() reflects the new value even
	 * when no level selector exists to store it.
	 */
	public static void setSoundOnAndStore(boolean isSoundOn) {
		GameSettings.setSoundOn(isSoundOn);
		// When no level selector exists, the new value lives only in this class.
		if (LevelSelectorActivity.getInstance() != null)
			LevelSelectorActivity.getInstance().setSoundOn(isSoundOn);
	}
	/**
	 * Uses the same clamp and row as getTargetX, so getTargetX(i) and getTargetY(i) describe one
	 * slot.
	 */
	public static float getTargetY(int slot) {
		clampLevel();

		return targetYs[level/ 2][slot];
	}
	
	/**
	 * Returns the stored value without clamping, so it can differ from the level the table getters
	 * use until one of them runs.
	 */
	public static int getLevel() {
		return level;
	}
	
	
	/**
	 * Like the other table getters, this clamps first and may change the stored level. For
	 * example, setLevel(120) followed by getStartX() leaves level at 89 and reads row 44.
	 */
	public static float getStartX() {
		clampLevel();

		return speeds[level/ 2];
	}
	
	
	/**
	 * A later initLevels() overwrites this with 50, so call it afterwards if a different speed is
	 * wanted.
	 */
	public static void setBallSpeed(int speed) {
		ballSpeed = speed;
		
	}
	/**
	 * Reads tops for the current row; for level 10 or 11 (row 5) this is 0.3.
	 */
	public static float getStartY() {
		clampLevel();

		return tops[level/ 2];
	}
	
	public static void setGravity(int value) {
		gravity = value;
	}
	
	/**
	 * Reads bottoms for the current row; for level 0 or 1 this is 0.44.
	 */
	public static float getGlassX() {
		clampLevel();

		return bottoms[level/ 2];
	}

	/**
	 * Reads ceilings for the current row; for level 0 or 1 this is 0.85.
	 */
	public static float getGlassY() {
		clampLevel();

		return ceilings[level/ 2];
	}

	/**
	 * Includes the four edge bounds initLevels appends. For the rows a level can reach, it returns
	 * from 6 (rows 1 and 2, which list 2 segments) up to 18 (row 15, which lists 14). Valid
	 * segment arguments to getRegion run from 0 to this value minus 1.
	 */
	public static int getSegmentCount() {
		clampLevel();

		return segmentCounts[level/ 2];
	}

	public static int getLives() {
		return lives;
	}

	/**
	 * Returns kinds for the current row, which equals the number of target slots initLevels fills
	 * there. It is 0 for levels 0 to 3 and 1 for levels 4 to 13, with a maximum of 8 for levels 78
	 * and 79.
	 */
	public static int getTargetCount() {
		clampLevel();

		return kinds[level/ 2];
	}

	/**
	 * These size getters neither clamp nor read the tables; they return the values initLevels set,
	 * or 0 before it runs.
	 */
	public static float getHoleSize() {
		return holeSize;
	}
	
	public static float getGlassSize() {
		return glassSize;
	}

	public static float getPauseSize() {
		return pauseSize;
	}

	public static float getBallSize() {
		return ballSize;
	}

	public static float getBrickHeight() {
		return brickHeight;
	}

	public static float getBrickWidth() {
		return brickWidth;

	}
	
	/**
	 * ballSpeed is public, so this returns whatever setBallSpeed, initLevels or a direct
	 * assignment wrote last.
	 */
	public static int getBallSpeed() {
		return ballSpeed;
	}


	
	public static int getGravity() {
		return gravity;
	}
	
	/**
	 * Builds every table from scratch. Each array is reallocated at the top, so a second call does
	 * not stack a second set of edge bounds or shrink the wall widths twice. It does reset
	 * ballSpeed to 50 and lives to 5. The stored level, sound flag, scale and gravity are left
	 * unchanged.
	 */
	public static void initLevels() {
		 // Every table gets 90 rows though only 45 are filled; the empty rows still pass through
		 // the edge-bound loop at the end.
		 speeds = new float[90];
			tops = new float[90];
			bottoms = new float[90];
			ceilings = new float[90];
			// There are 20 segment slots per row. The largest filled row lists 14 segments and
			// gains 4 bounds, using 18 slots. A row listing more than 16 would push the append
			// loop past index 19 and throw.
			regions = new float[90][20][4];
			segmentCounts = new int[90];
			leftWidths = new float[90];
			rightWidths = new float[90];
			kinds = new int[90];
			// There are 30 target slots per row; the most any row uses is 8, in row 39.
			targetXs = new float[90][30];
			targetYs = new float[90][30];
			// Met toutes les zones à -1 (sera remplacé par les infos globales au besoin)
			for (int i = 0; i < 90; i++) {
			    // The per-row assignments below put new four-element arrays into the slots rather
			    // than writing into these. The -1 survives only in slots that no row assigns and
			    // the edge append does not reach.
			    for (int j = 0; j < 20; j++) {
			        for (int k = 0; k < 4; k++) {
			            regions[i][j][k] = -1f;
			        }
			    }
			} 
			
			 // --- Physic settings ---
			 ballSpeed = 50;
		     // These sizes are the same for every level; neither setLevel nor setScale changes
		     // them.
		     holeSize = 0.07f;
		     glassSize = 0.07f;
		     pauseSize = 0.06f;
		     ballSize = 0.04f;
		     brickHeight = 0.0125f;
		     brickWidth = 0.025f;
		     lives = 5; 

			// Niveau 1 (index 0)
			speeds[0] = 0.25f;       // vitesse de montée
			// Row 0, read for levels 0 and 1. Its 4 listed segments become 8 after the edge
			// append, with the bounds in slots 4 to 7, and it has no targets. segmentCounts must
			// match the number of entries a row assigns, or the appended bounds land in the wrong
			// slots.
			tops[0] = 0.7f;          // position top du perso (en %)
			bottoms[0] = 0.44f;      // zone de collision sol (en %)
			ceilings[0] = 0.85f;     // top de la zone vide
			segmentCounts[0] = 4;    // 4 segments dans ce niveau
			// Each of these replaces the -1-filled array in that slot. The four values are what
			// getRegion returns for index 0 to 3.
			regions[0][0] = new float[]{0.21f, 0.725f, 0.3975f, 0.7875f};
			regions[0][1] = new float[]{0.16f, 0.5f, 0.21f, 1.0f};
			regions[0][2] = new float[]{0.48f, 0.5f, 0.555f, 1.0f};
			regions[0][3] = new float[]{0.21f, 0.5f, 0.48f, 0.55f};
			leftWidths[0] = 0.075f;   // largeur du mur de gauche (en %)
			rightWidths[0] = 0.075f;  // largeur du mur de droite (en %)
			kinds[0] = 0;            // type du niveau

			// Niveau 2 (index 1)
			speeds[1] = 0.05f;       // vitesse très lente
			// Row 1, read for levels 2 and 3. It lists 2 segments, the fewest of any row, so it
			// ends with 6, with the bounds in slots 2 to 5, and it has no targets.
			tops[1] = 0.9625f;       // top très près du haut
			bottoms[1] = 0.5f;       // sol au 50 %
			ceilings[1] = 0.85f;     // plafond standard
			segmentCounts[1] = 2;    // seulement 2 segments
			regions[1][0] = new float[]{0.21f, 0.625f, 0.26f, 0.9375f};
			regions[1][1] = new float[]{0.21f, 0.725f, 0.435f, 0.7875f};
			leftWidths[1] = 0.075f;  // largeur du mur de gauche (en %)
			rightWidths[1] = 0.075f; // largeur du mur de droite (en %)
			kinds[1] = 0;           // le MÊME type que le niveau 1
			
			// Niveau 3 (index 2)
			speeds[2] = 0.05f;       // vitesse très lente
			// Row 2, read for levels 4 and 5. Its 2 segments become 6, and its single target slot
			// sits at 0.5, 0.5, so getTargetCount returns 1.
			tops[2] = 0.9625f;       // top très près du haut
			bottoms[2] = 0.5f;       // sol au 50 %
			ceilings[2] = 0.85f;     // plafond standard
			segmentCounts[2] = 2;    // seulement 2 segments
			regions[2][0] = new float[]{0.3f, 0.625f, 0.35f, 0.9375f};
			regions[2][1] = new float[]{0.21f, 0.625f, 0.435f, 0.6875f};
			leftWidths[2] = 0.08f;  // largeur du mur de gauche (en %)
			rightWidths[2] = 0.08f; // largeur du mur de droite (en %)
			kinds[2] = 1;           // niveau 1 cible
			targetXs[2][0] = 0.5f;
			targetYs[2][0] = 0.5f;
			
			// Niveau 4 (index 3)
			speeds[3] = 0.05f;       // vitesse très lente
			// Row 3, read for levels 6 and 7. Its 3 segments become 7, with the bounds in slots 3
			// to 6, and it has one target.
			tops[3] = 0.9625f;       // top très près du haut
			bottoms[3] = 0.5f;       // sol au 50 %
			ceilings[3] = 0.85f;     // plafond standard
			segmentCounts[3] = 3;    // 3 segments
			regions[3][0] = new float[]{0.3f, 0f, 0.35f, 0.5f};
			regions[3][1] = new float[]{0.21f, 0.5f, 0.435f, 0.56f};
			regions[3][2] = new float[]{0.3f, 0.625f, 0.35f, 1.0f}; 
			leftWidths[3] = 0.085f;  // largeur du mur de gauche (en %)
			rightWidths[3] = 0.085f; // largeur du mur de droite (en %)
			kinds[3] = 1;
			targetXs[3][0] = 0.2f;
			targetYs[3][0] = 0.85f;
			
			// Niveau 5 (index 4)
			speeds[4] = 0.05f;       // vitesse très lente
			// Row 4, read for levels 8 and 9. Its 3 segments become 7, and it keeps row 3's target
			// position of 0.2, 0.85.
			tops[4] = 0.9625f;       // top très près du haut
			bottoms[4] = 0.5f;       // sol au 50 %
			ceilings[4] = 0.85f;     // plafond standard
			segmentCounts[4] = 3;    // 3 segments
			regions[4][0] = new float[]{0.3f, 0f, 0.35f, 0.5f};
			regions[4][1] = new float[]{0.21f, 0.625f, 0.435f, 0.6875f};
			regions[4][2] = new float[]{0.3f, 0.625f, 0.35f, 1.0f};
			leftWidths[4] = 0.087f;  // largeur du mur de gauche (en %)
			rightWidths[4] = 0.087f; // largeur du mur de droite (en %)
			kinds[4] = 1;
			targetXs[4][0] = 0.2f;
			targetYs[4][0] = 0.85f;
			
			// Niveau 6 (index 5)
			speeds[5] = 0.05f;       // vitesse très lente
			// Row 5, read for levels 10 and 11. Its 4 segments become 8, with the bounds in slots
			// 4 to 7, and it has one target.
			tops[5] = 0.3f;
			bottoms[5] = 0.5f;       // sol au 50 %
			ceilings[5] = 0.85f;     // plafond standard
			segmentCounts[5] = 4;    // 4 segments
			regions[5][0] = new float[]{0.3f, 0f, 0.35f, 0.5f};
			regions[5][1] = new float[]{0.21f, 0.625f, 0.435f, 0.6875f};
			regions[5][2] = new float[]{0.3f, 0.625f, 0.35f, 1.0f};
			regions[5][3] = new float[]{0f, 0.325f, 0.225f, 0.3875f};
			leftWidths[5] = 0.09f;  // largeur du mur de gauche (en %)
			rightWidths[5] = 0.09f; // largeur du mur de droite (en %)
			kinds[5] = 1;
			targetXs[5][0] = 0.69f;
			targetYs[5][0] = 0.5f;
			
			// Niveau 7 (index 6)
			speeds[6] = 0.05f;       // vitesse très lente
			// Row 6, read for levels 12 and 13. Its 5 segments become 9, with the bounds in slots
			// 5 to 8, and it has one target.
			tops[6] = 0.3f;
			bottoms[6] = 0.5f;       // sol au 50 %
			ceilings[6] = 0.85f;     // plafond standard
			segmentCounts[6] = 5;    // 5 segments
			regions[6][0] = new float[]{0.3f, 0f, 0.35f, 0.5f};
			regions[6][1] = new float[]{0.21f, 0.625f, 0.435f, 0.6875f};
			regions[6][2] = new float[]{0.3f, 0.625f, 0.35f, 0.9375f};
			regions[6][3] = new float[]{0f, 0.325f, 0.225f, 0.3875f};
			regions[6][4] = new float[]{0.8f, 0.525f, 1f, 0.5875f};
			leftWidths[6] = 0.092f;  // largeur du mur de gauche (en %)
			rightWidths[6] = 0.092f; // largeur du mur de droite (en %)
			kinds[6] = 1;
			targetXs[6][0] = 0.45f;
			targetYs[6][0] = 0.55f;
			
			// Niveau 8 (index 7)
			speeds[7] = 0.05f;       // vitesse très lente
			// Row 7, read for levels 14 and 15. Its 6 segments become 10, and it is the first row
			// with two target slots.
			tops[7] = 0.3f;
			bottoms[7] = 0.5f;       // sol au 50 %
			ceilings[7] = 0.85f;     // plafond standard
			segmentCounts[7] = 6;    // 6 segments
			regions[7][0] = new float[]{0.3f, 0f, 0.35f, 0.5f};
			regions[7][1] = new float[]{0.21f, 0.625f, 0.435f, 0.6875f};
			regions[7][2] = new float[]{0.3f, 0.625f, 0.35f, 0.9375f};
			regions[7][3] = new float[]{0f, 0.325f, 0.225f, 0.3875f};
			regions[7][4] = new float[]{0.8f, 0.525f, 1f, 0.5875f};
			regions[7][5] = new float[]{0.1f, 0.525f, 0.225f, 0.5875f};
			leftWidths[7] = 0.095f;  // largeur du mur de gauche (en %)
			rightWidths[7] = 0.095f; // largeur du mur de droite (en %)
			kinds[7] = 2;
			targetXs[7][0] = 0.21f;
			targetYs[7][0] = 0.7f;
			targetXs[7][1] = 0.7f;
			targetYs[7][1] = 0.75f;
			
			// Niveau 9 (index 8)
			speeds[8] = 0.05f;       // vitesse très lente
			// Row 8, read for levels 16 and 17. Its 7 segments become 11, with the bounds in slots
			// 7 to 10, and it has two targets.
			tops[8] = 0.3f;
			bottoms[8] = 0.5f;       // sol au 50 %
			ceilings[8] = 0.85f;     // plafond standard
			segmentCounts[8] = 7;    // 7 segments
			regions[8][0] = new float[]{0.3f, 0f, 0.35f, 0.5f};
			regions[8][1] = new float[]{0.21f, 0.625f, 0.435f, 0.6875f};
			regions[8][2] = new float[]{0.3f, 0.625f, 0.35f, 0.9375f};
			regions[8][3] = new float[]{0f, 0.325f, 0.225f, 0.3875f};
			regions[8][4] = new float[]{0.875f, 0.5125f, 1f, 0.575f};
			regions[8][5] = new float[]{0.1f, 0.52f, 0.225f, 0.5875f};
			regions[8][6] = new float[]{0.05f, 0.75f, 0.25f, 0.9875f};
			leftWidths[8] = 0.097f;  // largeur du mur de gauche (en %)
			rightWidths[8] = 0.097f; // largeur du mur de droite (en %)
			kinds[8] = 2;
			targetXs[8][0] = 0.7f;
			targetYs[8][0] = 0.3f;
			targetXs[8][1] = 0.7f;
			targetYs[8][1] = 0.75f;
			
			// Niveau 10 (index 9)
			speeds[9] = 0.05f;       // vitesse très lente
			// Row 9, read for levels 18 and 19. Its 7 segments become 11, and it has three target
			// slots, all at x 0.7.
			tops[9] = 0.3f;
			bottoms[9] = 0.5f;       // sol au 50 %
			ceilings[9] = 0.85f;     // plafond standard
			segmentCounts[9] = 7;    // 7 segments
			regions[9][0] = new float[]{0.3f, 0f, 0.35f, 0.525f};
			regions[9][1] = new float[]{0.21f, 0.625f, 0.435f, 0.6875f};
			regions[9][2] = new float[]{0.3f, 0.625f, 0.35f, 0.9375f};
			regions[9][3] = new float[]{0f, 0.325f, 0.225f, 0.3875f};
			regions[9][4] = new float[]{0.875f, 0.5125f, 1f, 0.575f};
			regions[9][5] = new float[]{0.1f, 0.5f, 0.225f, 0.5625f};
			regions[9][6] = new float[]{0.05f, 0.725f, 0.275f, 0.9875f};
			leftWidths[9] = 0.1f;  // largeur du mur de gauche (en %)
			rightWidths[9] = 0.1f; // largeur du mur de droite (en %)
			kinds[9] = 3;
			targetXs[9][0] = 0.7f;
			targetYs[9][0] = 0.5f;
			targetXs[9][1] = 0.7f;
			targetYs[9][1] = 0.75f;
			targetXs[9][2] = 0.7f;
			targetYs[9][2] = 0.94f;
			
			// Niveau 11 (index 10)
			speeds[10] = 0.05f;       // vitesse très lente
			// Row 10, read for levels 20 and 21. Its 8 segments become 12, with the bounds in
			// slots 8 to 11, and it has three targets.
			tops[10] = 0.3f;
			bottoms[10] = 0.5f;       // sol au 50 %
			ceilings[10] = 0.85f;     // plafond standard
			segmentCounts[10] = 8;    // 8 segments
			regions[10][0] = new float[]{0.3f, 0f, 0.35f, 0.125f};
			regions[10][1] = new float[]{0.3f, 0.325f, 0.35f, 0.925f};
			regions[10][2] = new float[]{0.1725f, 0.325f, 0.2225f, 1f};
			regions[10][3] = new float[]{0f, 0.325f, 0.0625f, 0.3875f};
			regions[10][4] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[10][5] = new float[]{0f, 0.125f, 0.3f, 0.1875f};
			regions[10][6] = new float[]{0.35f, 0.325f, 0.425f, 0.3875f};
			regions[10][7] = new float[]{0.0975f, 0.525f, 0.1725f, 0.5875f};
			leftWidths[10] = 0.1f;  // largeur du mur de gauche (en %)
			rightWidths[10] = 0.1f; // largeur du mur de droite (en %)
			kinds[10] = 3;
			targetXs[10][0] = 0.74f;
			targetYs[10][0] = 0.27f;
			targetXs[10][1] = 0.72f;
			targetYs[10][1] = 0.7f;
			targetXs[10][2] = .17f;
			targetYs[10][2] = .88f;
			
			// Niveau 12 (index 11)
			speeds[11] = 0.05f;       // vitesse très lente
			// Row 11, read for levels 22 and 23. It repeats row 10's first eight segment entries
			// and adds three more, so its 11 become 15; it has three targets.
			tops[11] = 0.3f;
			bottoms[11] = 0.5f;       // sol au 50 %
			ceilings[11] = 0.85f;     // plafond standard
			segmentCounts[11] = 11;    // 11 segments
			regions[11][0] = new float[]{0.3f, 0f, 0.35f, 0.125f};
			regions[11][1] = new float[]{0.3f, 0.325f, 0.35f, 0.925f};
			regions[11][2] = new float[]{0.1725f, 0.325f, 0.2225f, 1f};
			regions[11][3] = new float[]{0f, 0.325f, 0.0625f, 0.3875f};
			regions[11][4] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[11][5] = new float[]{0f, 0.125f, 0.3f, 0.1875f};
			regions[11][6] = new float[]{0.35f, 0.325f, 0.425f, 0.3875f};
			regions[11][7] = new float[]{0.0975f, 0.525f, 0.1725f, 0.5875f};
			regions[11][8] = new float[]{0.0975f, 0.825f, 0.1725f, 0.8875f};
			regions[11][9] = new float[]{0f, 0.675f, 0.0625f, 0.7375f};
			regions[11][10] = new float[]{0.475f, 0.425f, 0.475f, 0.475f};
			leftWidths[11] = 0.1f;  // largeur du mur de gauche (en %)
			rightWidths[11] = 0.1f; // largeur du mur de droite (en %)
			kinds[11] = 3;
			targetXs[11][0] = 0.76f;
			targetYs[11][0] = 0.27f;
			targetXs[11][1] = 0.7f;
			targetYs[11][1] = 0.7f;
			targetXs[11][2] = .17f;
			targetYs[11][2] = .39f;
			
			// Niveau 13 (index 12)
			speeds[12] = 0.05f;       // vitesse très lente
			// Row 12, read for levels 24 and 25. Its segments 0 to 10 and its targets match row
			// 11, plus segment 11, so its 12 segments become 16. Its glass values (0.42, 0.785)
			// differ from row 11's.
			tops[12] = 0.3f;
			bottoms[12] = 0.42f;
			ceilings[12] = 0.785f;     // plafond standard
			segmentCounts[12] = 12;    // 12 segments
			regions[12][0] = new float[]{0.3f, 0f, 0.35f, 0.125f};
			regions[12][1] = new float[]{0.3f, 0.325f, 0.35f, 0.925f};
			regions[12][2] = new float[]{0.1725f, 0.325f, 0.2225f, 1f};
			regions[12][3] = new float[]{0f, 0.325f, 0.0625f, 0.3875f};
			regions[12][4] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[12][5] = new float[]{0f, 0.125f, 0.3f, 0.1875f};
			regions[12][6] = new float[]{0.35f, 0.325f, 0.425f, 0.3875f};
			regions[12][7] = new float[]{0.0975f, 0.525f, 0.1725f, 0.5875f};
			regions[12][8] = new float[]{0.0975f, 0.825f, 0.1725f, 0.8875f};
			regions[12][9] = new float[]{0f, 0.675f, 0.0625f, 0.7375f};
			regions[12][10] = new float[]{0.475f, 0.425f, 0.475f, 0.475f};
			regions[12][11] = new float[]{0.35f, 0.8625f, 0.475f, 0.925f};
			leftWidths[12] = 0.1f;  // largeur du mur de gauche (en %)
			rightWidths[12] = 0.1f; // largeur du mur de droite (en %)
			kinds[12] = 3;
			targetXs[12][0] = 0.76f;
			targetYs[12][0] = 0.27f;
			targetXs[12][1] = 0.7f;
			targetYs[12][1] = 0.7f;
			targetXs[12][2] = .17f;
			targetYs[12][2] = .39f;
			
			// Niveau 14 (index 13)
			speeds[13] = 0.05f;       // vitesse très lente
			// Row 13, read for levels 26 and 27. Its 12 segments become 16, with the bounds in
			// slots 12 to 15, and it has three targets.
			tops[13] = 0.15f;
			bottoms[13] = 0.42f;
			ceilings[13] = 0.785f;     // plafond standard
			segmentCounts[13] = 12;    // 12 segments
			regions[13][0] = new float[]{0.3f, 0f, 0.35f, 0.1f};
			regions[13][1] = new float[]{0.3f, 0.325f, 0.35f, 0.925f};
			regions[13][2] = new float[]{0.1725f, 0.325f, 0.2225f, 1f};
			regions[13][3] = new float[]{0f, 0.325f, 0.0625f, 0.3875f};
			regions[13][4] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[13][5] = new float[]{0f, 0.175f, 0.38f, 0.2375f};
			regions[13][6] = new float[]{0.35f, 0.325f, 0.425f, 0.3875f};
			regions[13][7] = new float[]{0.0975f, 0.525f, 0.1725f, 0.5875f};
			regions[13][8] = new float[]{0.0975f, 0.825f, 0.1725f, 0.8875f};
			regions[13][9] = new float[]{0f, 0.675f, 0.0625f, 0.7375f};
			regions[13][10] = new float[]{0.475f, 0.425f, 0.475f, 0.475f};
			regions[13][11] = new float[]{0.35f, 0.8625f, 0.475f, 0.925f};
			leftWidths[13] = 0.1f;  // largeur du mur de gauche (en %)
			rightWidths[13] = 0.1f; // largeur du mur de droite (en %)
			kinds[13] = 3;
			targetXs[13][0] = 0.83f;
			targetYs[13][0] = 0.3f;
			targetXs[13][1] = 0.7f;
			targetYs[13][1] = 0.7f;
			targetXs[13][2] = .17f;
			targetYs[13][2] = .39f;
		
			// Niveau 15 (index 14)
			speeds[14] = 0.07f;       // vitesse progressive
			// Row 14, read for levels 28 and 29. It lists the same twelve segment entries as row
			// 13, becoming 16, but fills four target slots instead of three.
			tops[14] = 0.15f;
			bottoms[14] = 0.42f;
			ceilings[14] = 0.785f;     // plafond standard
			segmentCounts[14] = 12;    // 12 segments
			regions[14][0] = new float[]{0.3f, 0f, 0.35f, 0.1f};
			regions[14][1] = new float[]{0.3f, 0.325f, 0.35f, 0.925f};
			regions[14][2] = new float[]{0.1725f, 0.325f, 0.2225f, 1f};
			regions[14][3] = new float[]{0f, 0.325f, 0.0625f, 0.3875f};
			regions[14][4] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[14][5] = new float[]{0f, 0.175f, 0.38f, 0.2375f};
			regions[14][6] = new float[]{0.35f, 0.325f, 0.425f, 0.3875f};
			regions[14][7] = new float[]{0.0975f, 0.525f, 0.1725f, 0.5875f};
			regions[14][8] = new float[]{0.0975f, 0.825f, 0.1725f, 0.8875f};
			regions[14][9] = new float[]{0f, 0.675f, 0.0625f, 0.7375f};
			regions[14][10] = new float[]{0.475f, 0.425f, 0.475f, 0.475f};
			regions[14][11] = new float[]{0.35f, 0.8625f, 0.475f, 0.925f};
			leftWidths[14] = 0.1f;  // largeur du mur de gauche (en %)
			rightWidths[14] = 0.1f; // largeur du mur de droite (en %)
			kinds[14] = 4;
			targetXs[14][0] = 0.84f;
			targetYs[14][0] = 0.3f;
			targetXs[14][1] = 0.84f;
			targetYs[14][1] = 0.7f;
			targetXs[14][2] = .17f;
			targetYs[14][2] = .29f;
			targetXs[14][3] = .84f;
			targetYs[14][3] = .2f;		
			
			// Niveau 16 (index 15)
			speeds[15] = 0.07f;       // vitesse progressive
			// Row 15, read for levels 30 and 31. It lists 14 segments, the most of any row, so its
			// bounds fill slots 14 to 17 and only slots 18 and 19 keep -1; it has three targets.
			tops[15] = 0.15f;
			bottoms[15] = 0.42f;
			ceilings[15] = 0.785f;     // plafond standard
			segmentCounts[15] = 14;    // 14 segments
			regions[15][0] = new float[]{0.3f, 0f, 0.35f, 0.1f};
			regions[15][1] = new float[]{0.3f, 0.325f, 0.35f, 0.5875f};
			regions[15][2] = new float[]{0.1725f, 0.325f, 0.2225f, 0.5875f};
			regions[15][3] = new float[]{0f, 0.325f, 0.0625f, 0.3875f};
			regions[15][4] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[15][5] = new float[]{0f, 0.175f, 0.38f, 0.2375f};
			regions[15][6] = new float[]{0.35f, 0.325f, 0.425f, 0.3875f};
			regions[15][7] = new float[]{0.0975f, 0.525f, 0.1725f, 0.5875f};
			regions[15][8] = new float[]{0.0975f, 0.825f, 0.1725f, 0.8875f};
			regions[15][9] = new float[]{0f, 0.675f, 0.0625f, 0.7375f};
			regions[15][10] = new float[]{0.475f, 0.425f, 0.475f, 0.475f};
			regions[15][11] = new float[]{0.35f, 0.8625f, 0.35f, 0.925f};
			regions[15][12] = new float[]{0.3f, 0.6875f, 0.35f, 0.925f};
			regions[15][13] = new float[]{0.1725f, 0.6875f, 0.2225f, 1f};
			leftWidths[15] = 0.1f;  // largeur du mur de gauche (en %)
			rightWidths[15] = 0.1f; // largeur du mur de droite (en %)
			kinds[15] = 3;
			targetXs[15][0] = 0.83f;
			targetYs[15][0] = 0.3f;
			targetXs[15][1] = 0.7f;
			targetYs[15][1] = 0.7f;
			targetXs[15][2] = .17f;
			targetYs[15][2] = .39f;
		
			// Niveau 17 (index 16)
			speeds[16] = 0.07f;       // vitesse progressive
			// Row 16, read for levels 32 and 33. Its 9 segments become 13, with the bounds in
			// slots 9 to 12, and it has three targets.
			tops[16] = 0.15f;
			bottoms[16] = 0.42f;
			ceilings[16] = 0.785f;     // plafond standard
			segmentCounts[16] = 9;    // 9 segments
			regions[16][0] = new float[]{0.3f, 0f, 0.35f, 0.1f};
			regions[16][1] = new float[]{0.3f, 0.325f, 0.35f, 0.925f};
			regions[16][2] = new float[]{0.1225f, 0.325f, 0.1725f, 0.925f};
			regions[16][3] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[16][4] = new float[]{0f, 0.175f, 0.38f, 0.2375f};
			regions[16][5] = new float[]{0.35f, 0.325f, 0.425f, 0.3875f};
			regions[16][6] = new float[]{0.475f, 0.425f, 0.475f, 0.475f};
			regions[16][7] = new float[]{0.35f, 0.8625f, 0.475f, 0.925f};
			regions[16][8] = new float[]{0.1725f, 0.8625f, 0.3f, 0.925f};	
			leftWidths[16] = 0.1f;  // largeur du mur de gauche (en %)
			rightWidths[16] = 0.1f; // largeur du mur de droite (en %)
			kinds[16] = 3;
			targetXs[16][0] = 0.83f;
			targetYs[16][0] = 0.3f;
			targetXs[16][1] = 0.7f;
			targetYs[16][1] = 0.7f;
			targetXs[16][2] = .35f;
			targetYs[16][2] = .39f;
		
			// Niveau 18 (index 17)
			speeds[17] = 0.07f;       // vitesse progressive
			// Row 17, read for levels 34 and 35. Its 11 segments become 15, and it fills five
			// target slots.
			tops[17] = 0.15f;
			bottoms[17] = 0.42f;
			ceilings[17] = 0.785f;     // plafond standard
			segmentCounts[17] = 11;    // 11 segments
			regions[17][0] = new float[]{0.3f, 0f, 0.35f, 0.125f};
			regions[17][1] = new float[]{0.3f, 0.325f, 0.35f, 0.925f};
			regions[17][2] = new float[]{0.1225f, 0.325f, 0.1725f, 0.925f};
			regions[17][3] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[17][4] = new float[]{0f, 0.175f, 0.38f, 0.2375f};
			regions[17][5] = new float[]{0.35f, 0.325f, 0.425f, 0.3875f};
			regions[17][6] = new float[]{0.475f, 0.425f, 0.475f, 0.475f};
			regions[17][7] = new float[]{0.35f, 0.8625f, 0.475f, 0.925f};
			regions[17][8] = new float[]{0.1725f, 0.8625f, 0.3f, 0.925f};	
			regions[17][9] = new float[]{0.1725f, 0.6625f, 0.24f, 0.725f};
			regions[17][10] = new float[]{0.24f, .4625f, 0.3f, .525f};
			leftWidths[17] = 0.1f;  // largeur du mur de gauche (en %)
			rightWidths[17] = 0.1f; // largeur du mur de droite (en %)
			kinds[17] = 5;
			targetXs[17][0] = 0.84f;
			targetYs[17][0] = 0.3f;
			targetXs[17][1] = 0.7f;
			targetYs[17][1] = 0.7f;
			targetXs[17][2] = .35f;
			targetYs[17][2] = .39f;
			targetXs[17][3] = .84f;
			targetYs[17][3] = .2f;
			targetXs[17][4] = .84f;
			targetYs[17][4] = .65f;
			
			// Niveau 19 (index 18)
			speeds[18] = 0.05f;       // vitesse très lente
			// Row 18, read for levels 36 and 37. Its 6 segments become 10, with the bounds in
			// slots 6 to 9, and it has three targets.
			tops[18] = 0.3f;
			bottoms[18] = 0.5f;       // sol au 50 %
			ceilings[18] = 0.85f;     // plafond standard
			segmentCounts[18] = 6;    // 6 segments
			regions[18][0] = new float[]{0.3f, 0f, 0.35f, 0.5375f};
			regions[18][1] = new float[]{0.21f, 0.625f, 0.485f, 0.6875f};
			regions[18][2] = new float[]{0.3f, 0.625f, 0.35f, 1f};
			regions[18][3] = new float[]{0f, 0.325f, 0.225f, 0.3875f};
			regions[18][4] = new float[]{0.8f, 0.475f, 1f, 0.5375f};
			regions[18][5] = new float[]{.16f, .475f, .3f, .5375f};
			leftWidths[18] = 0.092f;  // largeur du mur de gauche (en %)
			rightWidths[18] = 0.092f; // largeur du mur de droite (en %)
			kinds[18] = 3;
			targetXs[18][0] = 0.7f;
			targetYs[18][0] = 0.75f;
			targetXs[18][1] = 0.7f;
			targetYs[18][1] = 0.3f;
			targetXs[18][2] = .14f;
			targetYs[18][2] = .9f;
			
			// Niveau 20 (index 19)
			speeds[19] = 0.05f;       // vitesse très lente
			// Row 19, read for levels 38 and 39. Its 12 segments become 16, and it fills four
			// target slots.
			tops[19] = 0.3f;
			bottoms[19] = 0.42f;
			ceilings[19] = 0.785f;     // plafond standard
			segmentCounts[19] = 12;    // 12 segments
			regions[19][0] = new float[]{0.3f, 0f, 0.35f, 0.125f};
			regions[19][1] = new float[]{0.3f, 0.325f, 0.35f, 0.925f};
			regions[19][2] = new float[]{0.1725f, 0.1375f, 0.2225f, 0.8125f};
			regions[19][3] = new float[]{0f, 0.325f, 0.0625f, 0.3875f};
			regions[19][4] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[19][5] = new float[]{0f, 0.125f, 0.3f, 0.1875f};
			regions[19][6] = new float[]{0.35f, 0.325f, 0.425f, 0.3875f};
			regions[19][7] = new float[]{0.0975f, 0.525f, 0.1725f, 0.5875f};
			regions[19][8] = new float[]{0f, 0.675f, 0.0625f, 0.7375f};
			regions[19][9] = new float[]{0.475f, 0.425f, 0.475f, 0.475f};
			regions[19][10] = new float[]{0.35f, 0.8625f, 0.475f, 0.925f};
			regions[19][11] = new float[]{0.1725f, 0.8875f, 0.2225f, 1f};
			leftWidths[19] = 0.1f;  // largeur du mur de gauche (en %)
			rightWidths[19] = 0.1f; // largeur du mur de droite (en %)
			kinds[19] = 4;
			targetXs[19][0] = 0.7f;
			targetYs[19][0] = 0.7f;
			targetXs[19][1] = 0.8f;
			targetYs[19][1] = 0.3f;
			targetXs[19][2] = .14f;
			targetYs[19][2] = .9f;
			targetXs[19][3] = .85f;
			targetYs[19][3] = .7f;
			
			// Niveau 21 (index 20)
			speeds[20] = 0.05f; 
			// Row 20, read for levels 40 and 41. Its 10 segments become 14, with the bounds in
			// slots 10 to 13, and it has three targets.
			tops[20] = 0.3f; 
			bottoms[20] = 0.42f; 
			ceilings[20] = 0.4475f;
			segmentCounts[20] = 10; 
			regions[20][0] = new float[]{0.3f, 0f, 0.35f, 0.125f};
			regions[20][1] = new float[]{0.3f, 0.525f, 0.35f, 0.925f};
			regions[20][2] = new float[]{0.1725f, 0.1875f, 0.2225f, 0.8125f};
			regions[20][3] = new float[]{0f, 0.325f, 0.0625f, 0.3875f};
			regions[20][4] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[20][5] = new float[]{0f, 0.125f, 0.3f, 0.1875f};
			regions[20][6] = new float[]{0.0975f, 0.525f, 0.1725f, 0.5875f};
			regions[20][7] = new float[]{0f, 0.675f, 0.0625f, 0.7375f};
			regions[20][8] = new float[]{0.35f, 0.8625f, 0.475f, 0.925f};
			regions[20][9] = new float[]{0.1725f, 0.8875f, 0.2225f, 1f};
			leftWidths[20] = 0.1f; 
			rightWidths[20] = 0.1f; 
			kinds[20] = 3;
			targetXs[20][0] = 0.65f;
			targetYs[20][0] = 0.3f;
			targetXs[20][1] = 0.8f;
			targetYs[20][1] = 0.3f;
			targetXs[20][2] = .14f;
			targetYs[20][2] = .9f;
			
			
			// Niveau 22 (index 21)
			speeds[21] = 0.05f; 
			// Row 21, read for levels 42 and 43. Its 11 segments become 15, and it has two
			// targets.
			tops[21] = 0.3f; 
			bottoms[21] = 0.49f; 
			ceilings[21] = 0.4475f;
			segmentCounts[21] = 11; 
			regions[21][0] = new float[]{0.3f, 0f, 0.35f, 0.125f};
			regions[21][1] = new float[]{0.3f, 0.325f, 0.35f, 0.925f};
			regions[21][2] = new float[]{0.1725f, 0.1875f, 0.2225f, 0.8125f};
			regions[21][3] = new float[]{0f, 0.325f, 0.0625f, 0.3875f};
			regions[21][4] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[21][5] = new float[]{0f, 0.125f, 0.3f, 0.1875f};
			regions[21][6] = new float[]{0.0975f, 0.525f, 0.1725f, 0.5875f};
			regions[21][7] = new float[]{0f, 0.675f, 0.0625f, 0.7375f};
			regions[21][8] = new float[]{0.35f, 0.8625f, 0.475f, 0.925f};
			regions[21][9] = new float[]{0.1725f, 0.8875f, 0.2225f, 1f};
			regions[21][10] = new float[]{0.35f, 0.325f, 0.425f, 0.3875f};
			leftWidths[21] = 0.1f; 
			rightWidths[21] = 0.1f; 
			kinds[21] = 2;
			targetXs[21][0] = 0.82f;
			targetYs[21][0] = 0.2f;
			targetXs[21][1] = .14f;
			targetYs[21][1] = .9f;
			
			// Niveau 23 (index 22)
			speeds[22] = 0.05f; 
			// Row 22, read for levels 44 and 45. Its 10 segments become 14, and it has two
			// targets.
			tops[22] = 0.3f; 
			bottoms[22] = 0.42f; 
			ceilings[22] = 0.4475f;
			segmentCounts[22] = 10; 
			regions[22][0] = new float[]{0.3f, 0f, 0.35f, 0.125f};
			regions[22][1] = new float[]{0.3f, 0.325f, 0.35f, 0.925f};
			regions[22][2] = new float[]{0.1725f, 0.1875f, 0.2225f, 0.8125f};
			regions[22][3] = new float[]{0f, 0.325f, 0.0625f, 0.3875f};
			regions[22][4] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[22][5] = new float[]{0f, 0.125f, 0.3f, 0.1875f};
			regions[22][6] = new float[]{0.0975f, 0.525f, 0.1725f, 0.5875f};
			regions[22][7] = new float[]{0f, 0.675f, 0.0625f, 0.7375f};
			regions[22][8] = new float[]{0.35f, 0.8625f, 0.475f, 0.925f};
			regions[22][9] = new float[]{0.1725f, 0.8875f, 0.2225f, 1f};

			leftWidths[22] = 0.1f; 
			rightWidths[22] = 0.1f; 
			kinds[22] = 2;
			targetXs[22][0] = 0.8f;
			targetYs[22][0] = 0.3f;
			targetXs[22][1] = .14f;
			targetYs[22][1] = .9f;
			
			// Niveau 24 (index 23)
			speeds[23] = 0.05f; 
			// Row 23, read for levels 46 and 47. Its 11 segments become 15, with the bounds in
			// slots 11 to 14, and it has two targets.
			tops[23] = 0.3f; 
			bottoms[23] = 0.42f; 
			ceilings[23] = 0.4475f;
			segmentCounts[23] = 11; 
			regions[23][0] = new float[]{0.3f, 0f, 0.35f, 0.125f};
			regions[23][1] = new float[]{0.3f, 0.275f, 0.35f, 0.925f};
			regions[23][2] = new float[]{0.1725f, 0.1875f, 0.2225f, 0.8125f};
			regions[23][3] = new float[]{0f, 0.325f, 0.0625f, 0.3875f};
			regions[23][4] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[23][5] = new float[]{0f, 0.125f, 0.3f, 0.1875f};
			regions[23][6] = new float[]{0.0975f, 0.525f, 0.1725f, 0.5875f};
			regions[23][7] = new float[]{0f, 0.675f, 0.0625f, 0.7375f};
			regions[23][8] = new float[]{0.35f, 0.8625f, 0.475f, 0.925f};
			regions[23][9] = new float[]{0.1725f, 0.8875f, 0.2225f, 1f};
			regions[23][10] = new float[]{0.35f, 0.275f, 0.4f, 0.3375f};
			leftWidths[23] = 0.1f; 
			rightWidths[23] = 0.1f; 
			kinds[23] = 2;
			targetXs[23][0] = 0.82f;
			targetYs[23][0] = 0.2f;
			targetXs[23][1] = .14f;
			targetYs[23][1] = .9f;
			
			// Niveau 25 (index 24)
			speeds[24] = 0.05f; 
			// Row 24, read for levels 48 and 49. Its 11 segments become 15, and it has two
			// targets.
			tops[24] = 0.3f; 
			bottoms[24] = 0.42f; 
			ceilings[24] = 0.4475f;
			segmentCounts[24] = 11; 
			regions[24][0] = new float[]{0.3f, 0f, 0.35f, 0.125f};
			regions[24][1] = new float[]{0.3f, 0.275f, 0.35f, 0.925f};
			regions[24][2] = new float[]{0.1725f, 0.1875f, 0.2225f, 0.425f};
			regions[24][3] = new float[]{0f, 0.325f, 0.0625f, 0.3875f};
			regions[24][4] = new float[]{0.35f, 0.525f, 0.35f, 0.5875f};
			regions[24][5] = new float[]{0f, 0.125f, 0.3f, 0.1875f};
			regions[24][6] = new float[]{0.0975f, 0.525f, 0.1725f, 0.5875f};
			regions[24][7] = new float[]{0f, 0.675f, 0.0625f, 0.7375f};
			regions[24][8] = new float[]{0.35f, 0.8625f, 0.475f, 0.925f};
			regions[24][9] = new float[]{0.1725f, 0.525f, 0.2225f, 1f};
			regions[24][10] = new float[]{0.35f, 0.275f, 0.4f, 0.3375f};
			leftWidths[24] = 0.1f; 
			rightWidths[24] = 0.1f; 
			kinds[24] = 2;
			targetXs[24][0] = 0.85f;
			targetYs[24][0] = 0.3f;
			targetXs[24][1] = 0.12f;
			targetYs[24][1] = .5f;
			
			// Niveau 26 (index 25)
			speeds[25] = 0.05f; 
			// Row 25, read for levels 50 and 51. Its 10 segments become 14, and it fills six
			// target slots.
			tops[25] = 0.655f; 
			bottoms[25] = 0.47f; 
			ceilings[25] = 0.4475f;
			segmentCounts[25] = 10; 
			regions[25][0] = new float[]{0.35f, 0f, 0.4f, 0.125f};
			regions[25][1] = new float[]{0.35f, 0.275f, 0.4f, 0.925f};
			regions[25][2] = new float[]{0.1225f, 0.1875f, 0.1725f, 0.425f};
			regions[25][3] = new float[]{0.1225f, 0.525f, 0.1725f, 1f};
			regions[25][4] = new float[]{0.2325f, 0.1875f, 0.2825f, 0.625f};
			regions[25][5] = new float[]{0.2325f, 0.725f, 0.2825f, 1f};
			regions[25][6] = new float[]{0.4f, 0.525f, 0.4f, 0.5875f};
			regions[25][7] = new float[]{0f, 0.12f, 0.3f, 0.1875f};
			regions[25][8] = new float[]{0f, 0.675f, 0.0625f, 0.7375f};
			regions[25][9] = new float[]{0.4f, 0.275f, 0.45f, 0.3375f};

			leftWidths[25] = 0.1f; 
			rightWidths[25] = 0.1f; 
			kinds[25] = 6;
			targetXs[25][0] = 0.1225f;
			targetYs[25][0] = 0.32f;
			targetXs[25][1] = 0.1225f;
			targetYs[25][1] = 0.82f;
			targetXs[25][2] = 0.3325f;
			targetYs[25][2] = 0.32f;
			targetXs[25][3] = 0.3325f;
			targetYs[25][3] = 0.82f;
			targetXs[25][4] = 0.5225f;
			targetYs[25][4] = 0.82f;
			targetXs[25][5] = 0.9f;
			targetYs[25][5] = 0.15f;
			
			// Niveau 27 (index 26)
			speeds[26] = 0.05f; 
			// Row 26, read for levels 52 and 53. Its 9 segments become 13, with the bounds in
			// slots 9 to 12, and it has four targets.
			tops[26] = 0.9675f; 
			bottoms[26] = 0.47f; 
			ceilings[26] = 0.4475f;
			segmentCounts[26] = 9; 
			regions[26][0] = new float[]{0.35f, 0f, 0.4f, 0.125f};
			regions[26][1] = new float[]{0.35f, 0.275f, 0.4f, 0.925f};
			regions[26][2] = new float[]{0.1225f, 0.1875f, 0.1725f, 0.625f};
			regions[26][3] = new float[]{0.1225f, 0.725f, 0.1725f, 1f};
			regions[26][4] = new float[]{0.2325f, 0.1875f, 0.2825f, 0.325f};
			regions[26][5] = new float[]{0.2325f, 0.425f, 0.2825f, 1f};
			regions[26][6] = new float[]{0.4f, 0.525f, 0.4f, 0.5875f};
			regions[26][7] = new float[]{0f, 0.12f, 0.3f, 0.1875f};
			regions[26][8] = new float[]{0.4f, 0.275f, 0.45f, 0.3375f};

			leftWidths[26] = 0.1f; 
			rightWidths[26] = 0.1f; 
			kinds[26] = 4;
			targetXs[26][0] = 0.1225f;
			targetYs[26][0] = 0.52f;
			targetXs[26][1] = 0.3325f;
			targetYs[26][1] = 0.82f;
			targetXs[26][2] = 0.5225f;
			targetYs[26][2] = 0.82f;
			targetXs[26][3] = 0.9f;
			targetYs[26][3] = 0.15f;
			
			// Niveau 28 (index 27)
			speeds[27] = 0.2025f; 
			// Row 27, read for levels 54 and 55. Its 8 segments become 12, and it fills five
			// target slots.
			tops[27] = 0.9675f; 
			bottoms[27] = 0.47f; 
			ceilings[27] = 0.4475f;
			segmentCounts[27] = 8; 
			regions[27][0] = new float[]{0.1225f, 0.2825f, 0.1725f, 0.625f};
			regions[27][1] = new float[]{0.1225f, 0.725f, 0.1725f, 1f};
			regions[27][2] = new float[]{0.2325f, 0.2825f, 0.2825f, 0.525f};
			regions[27][3] = new float[]{0.35f, 0.2325f, 0.4f, 0.525f};
			regions[27][4] = new float[]{0.35f, 0.725f, 0.4f, 1f};
			regions[27][5] = new float[]{0f, 0.1f, 0f, 0.15f};
			regions[27][6] = new float[]{0.1225f, 0.2325f, 0.2825f, 0.2825f};
			regions[27][7] = new float[]{0.2325f, 0.525f, 0.2325f, 0.575f};

			leftWidths[27] = 0.1f; 
			rightWidths[27] = 0.1f; 
			kinds[27] = 5;
			targetXs[27][0] = 0.1225f;
			targetYs[27][0] = 0.82f;
			targetXs[27][1] = 0.3325f;
			targetYs[27][1] = .42f;
			targetXs[27][2] = 0.5225f;
			targetYs[27][2] = 0.82f;
			targetXs[27][3] = 0.8325f;
			targetYs[27][3] = 0.82f;
			targetXs[27][4] = 0.9f;
			targetYs[27][4] = 0.2f;
		
			
			// Niveau 29 (index 28)
			speeds[28] = 0.47f; 
			// Row 28, read for levels 56 and 57. Its 9 segments become 13, and it fills six target
			// slots.
			tops[28] = 0.9675f; 
			bottoms[28] = 0.47f; 
			ceilings[28] = 0.4475f;
			segmentCounts[28] = 9; 
			regions[28][0] = new float[]{0.1225f, 0.2825f, 0.1725f, 0.625f};
			regions[28][1] = new float[]{0.1225f, 0.725f, 0.1725f, 1f};
			regions[28][2] = new float[]{0.2325f, 0.2825f, 0.2825f, 0.525f};
			regions[28][3] = new float[]{0.2325f, 0.725f, 0.2825f, 1f};
			regions[28][4] = new float[]{0.35f, 0.2325f, 0.4f, 0.525f};
			regions[28][5] = new float[]{0.35f, 0.725f, 0.4f, 1f};
			regions[28][6] = new float[]{0f, 0.1f, 0f, 0.15f};
			regions[28][7] = new float[]{0.1225f, 0.2325f, 0.2825f, 0.2825f};
			regions[28][8] = new float[]{0.2325f, 0.525f, 0.2325f, 0.575f};

			leftWidths[28] = 0.1f; 
			rightWidths[28] = 0.1f; 
			kinds[28] = 6;
			targetXs[28][0] = 0.1225f;
			targetYs[28][0] = 0.82f;
			targetXs[28][1] = 0.3325f;
			targetYs[28][1] = .42f;
			targetXs[28][2] = 0.5225f;
			targetYs[28][2] = 0.82f;
			targetXs[28][3] = 0.3225f;
			targetYs[28][3] = 0.82f;
			targetXs[28][4] = 0.9f;
			targetYs[28][4] = 0.2f;
			targetXs[28][5] = 0.9f;
			targetYs[28][5] = 0.63f;
			
			// Niveau 30 (index 29)
			speeds[29] = 0.47f; 
			// Row 29, read for levels 58 and 59. Its 9 segments become 13 and it has six targets.
			// Its lists differ from row 28 only in segments 0, 1 and 5 and in the y of target slot
			// 1.
			tops[29] = 0.9675f; 
			bottoms[29] = 0.47f; 
			ceilings[29] = 0.4475f;
			segmentCounts[29] = 9; 
			regions[29][0] = new float[]{0.1225f, 0.2825f, 0.1725f, 0.425f};
			regions[29][1] = new float[]{0.1225f, 0.525f, 0.1725f, 1f};
			regions[29][2] = new float[]{0.2325f, 0.2825f, 0.2825f, 0.525f};
			regions[29][3] = new float[]{0.2325f, 0.725f, 0.2825f, 1f};
			regions[29][4] = new float[]{0.35f, 0.2325f, 0.4f, 0.525f};
			regions[29][5] = new float[]{0.35f, 0.65f, 0.4f, 1f};
			regions[29][6] = new float[]{0f, 0.1f, 0f, 0.15f};
			regions[29][7] = new float[]{0.1225f, 0.2325f, 0.2825f, 0.2825f};
			regions[29][8] = new float[]{0.2325f, 0.525f, 0.2325f, 0.575f};

			leftWidths[29] = 0.1f; 
			rightWidths[29] = 0.1f; 
			kinds[29] = 6;
			targetXs[29][0] = 0.1225f;
			targetYs[29][0] = 0.82f;
			targetXs[29][1] = 0.3325f;
			targetYs[29][1] = .37f;
			targetXs[29][2] = 0.5225f;
			targetYs[29][2] = 0.82f;
			targetXs[29][3] = 0.3225f;
			targetYs[29][3] = 0.82f;
			targetXs[29][4] = 0.9f;
			targetYs[29][4] = 0.2f;
			targetXs[29][5] = 0.9f;
			targetYs[29][5] = 0.63f;
			
			// Niveau 31 (index 30)
			speeds[30] = 0.26f; 
			// Row 30, read for levels 60 and 61. Its 7 segments become 11, with the bounds in
			// slots 7 to 10, and it has four targets.
			tops[30] = 0.9675f; 
			bottoms[30] = 0.39f; 
			ceilings[30] = 0.525f;
			segmentCounts[30] = 7; 
			regions[30][0] = new float[]{0.16f, 0.19f, 0.38f, 0.24f};
			regions[30][1] = new float[]{0.4f, 0.325f, 0.4f, 0.375f};
			regions[30][2] = new float[]{0f, .375f, 0.13f, .425f};
			regions[30][3] = new float[]{0.32f, .6f, 0.32f, .65f};
			regions[30][4] = new float[]{0f, .76f, 0.13f, .81f};
			regions[30][5] = new float[]{0.4f, .76f, 0.4f, .81f};
			regions[30][6] = new float[]{0.27f, .24f, 0.32f, .9f};

			leftWidths[30] = 0.1f; 
			rightWidths[30] = 0.1f; 
			kinds[30] = 4;
			targetXs[30][0] = 0.12f;
			targetYs[30][0] = 0.93f;
			targetXs[30][1] = 0.88f;
			targetYs[30][1] = 0.93f;
			targetXs[30][2] = 0.35f;
			targetYs[30][2] = .6f;
			targetXs[30][3] = 0.88f;
			targetYs[30][3] = 0.15f;

			// Niveau 32 (index 31)
			speeds[31] = 0.515f; 
			// Row 31, read for levels 62 and 63. Its 11 segments become 15, and it has four
			// targets.
			tops[31] = 0.285f; 
			bottoms[31] = 0.115f; 
			ceilings[31] = 0.925f;
			segmentCounts[31] = 11; 
			regions[31][0] = new float[]{0.335f, 0.305f, 0.335f, 0.355f};
			regions[31][1] = new float[]{0.135f, 0.45f, 0.135f, 0.5f};
			regions[31][2] = new float[]{0f, .6f, 0.4f, .65f};
			regions[31][3] = new float[]{0.31f, .75f, 0.31f, .8f};
			regions[31][4] = new float[]{0.1f, .65f, 0.15f, .725f};
			regions[31][5] = new float[]{0.135f, 0f, 0.185f, .3f};
			regions[31][6] = new float[]{0.135f, .4f, 0.185f, .45f};
			regions[31][7] = new float[]{0.135f, .5f, 0.185f, .525f};
			regions[31][8] = new float[]{0.26f, .725f, 0.31f, .825f};
			regions[31][9] = new float[]{0.335f, .255f, 0.385f, .305f};
			regions[31][10] = new float[]{0.4f, .575f, 0.45f, .675f};

			leftWidths[31] = 0.1f; 
			rightWidths[31] = 0.1f; 
			kinds[31] = 4;
			targetXs[31][0] = 0.1f;
			targetYs[31][0] = 0.25f;
			targetXs[31][1] = 0.4f;
			targetYs[31][1] = 0.15f;
			targetXs[31][2] = 0.1f;
			targetYs[31][2] = .75f;
			targetXs[31][3] = .5f;
			targetYs[31][3] = 0.9f;
			
			// Niveau 33 (index 32)
			speeds[32] = 0.06f; 
			// Row 32, read for levels 64 and 65. Its 8 segments become 12, and it fills five
			// target slots.
			tops[32] = 0.605f; 
			bottoms[32] = 0.115f; 
			ceilings[32] = 0.875f;
			segmentCounts[32] = 8; 
			regions[32][0] = new float[]{0.28f, .2f, 0.33f, .825f};
			regions[32][1] = new float[]{0.4f, 0.275f, 0.45f, .325f};
			regions[32][2] = new float[]{0.405f, .5f, 0.455f, .625f};
			regions[32][3] = new float[]{0.435f, .75f, 0.485f, .825f};
			regions[32][4] = new float[]{0.28f, .825f, 0.485f, .875f};
			regions[32][5] = new float[]{0.33f, .625f, 0.455f, .675f};
			regions[32][6] = new float[]{0f, .625f, 0.28f, .675f};
			regions[32][7] = new float[]{0.4f, .325f, 0.4f, .375f};

			leftWidths[32] = 0.1f; 
			rightWidths[32] = 0.1f; 
			kinds[32] = 5;
			targetXs[32][0] = 0.1f;
			targetYs[32][0] = 0.25f;
			targetXs[32][1] = 0.1f;
			targetYs[32][1] = 0.4f;
			targetXs[32][2] = 0.4f;
			targetYs[32][2] = 0.55f;
			targetXs[32][3] = 0.9f;
			targetYs[32][3] = .15f;
			targetXs[32][4] = 0.4f;
			targetYs[32][4] = .73f;
			
			// Niveau 34 (index 33)
			speeds[33] = 0.08f; 
			// Row 33, read for levels 66 and 67. Its 7 segments become 11, and it fills five
			// target slots.
			tops[33] = 0.26f; 
			bottoms[33] = 0.51f; 
			ceilings[33] = 0.375f;
			segmentCounts[33] = 7; 
			regions[33][0] = new float[]{0.25f, 0f, 0.3f, .5f};
			regions[33][1] = new float[]{0.4f, 0.77f, 0.45f, 1f};
			regions[33][2] = new float[]{0.25f, .7f, 0.3f, 1f};
			regions[33][3] = new float[]{0.1f, .77f, 0.15f, 1f};
			regions[33][4] = new float[]{0.45f, .45f, 0.45f, .5f};
			regions[33][5] = new float[]{0.2f, .5f, 0.35f, .55f};
			regions[33][6] = new float[]{0f, .28f, 0.16f, .33f};

			leftWidths[33] = 0.1f; 
			rightWidths[33] = 0.1f; 
			kinds[33] = 5;
			targetXs[33][0] = 0.3f;
			targetYs[33][0] = 0.15f;
			targetXs[33][1] = 0.35f;
			targetYs[33][1] = 0.7f;
			targetXs[33][2] = 0.59f;
			targetYs[33][2] = .7f;
			targetXs[33][3] = .6f;
			targetYs[33][3] = 0.25f;
			targetXs[33][4] = 0.9f;
			targetYs[33][4] = .6f;
			
			// Niveau 35 (index 34)
			speeds[34] = 0.4f; 
			// Row 34, read for levels 68 and 69. Its 5 segments become 9, with the bounds in slots
			// 5 to 8, and it has four targets.
			tops[34] = 0.9675f; 
			bottoms[34] = 0.48f; 
			ceilings[34] = 0.475f;
			segmentCounts[34] = 5; 
			regions[34][0] = new float[]{0.0f, 0.55f, 0.24f, 0.6f};
			regions[34][1] = new float[]{0.32f, .55f, 0.32f, .6f};
			regions[34][2] = new float[]{0.15f, .7f, 0.35f, .75f};
			regions[34][3] = new float[]{0f, .85f, 0.19f, .9f};
			regions[34][4] = new float[]{0.31f, .85f, 0.31f, .9f};

			leftWidths[34] = 0.1f; 
			rightWidths[34] = 0.1f; 
			kinds[34] = 4;
			targetXs[34][0] = 0.15f;
			targetYs[34][0] = 0.95f;
			targetXs[34][1] = 0.89f;
			targetYs[34][1] = 0.71f;
			targetXs[34][2] = 0.15f;
			targetYs[34][2] = .45f;
			targetXs[34][3] = .5f;
			targetYs[34][3] = 0.3f;
			
			// Niveau 36 (index 35)
			speeds[35] = 0.48f;
			// Row 35, read for levels 70 and 71. Its 8 segments become 12, and it has four
			// targets.
			tops[35] = 0.74f;
			bottoms[35] = 0.39f;
			ceilings[35] = 0.525f;
			segmentCounts[35] = 8;
			regions[35][0] = new float[]{0.16f, 0.19f, 0.38f, 0.24f};
			regions[35][1] = new float[]{0.4f, 0.325f, 0.4f, 0.375f};
			regions[35][2] = new float[]{0f, .375f, 0.13f, .425f};
			regions[35][3] = new float[]{0.32f, .6f, 0.32f, .65f};
			regions[35][4] = new float[]{0f, .76f, 0.13f, .81f};
			regions[35][5] = new float[]{0.45f, .76f, 0.45f, .81f};
			regions[35][6] = new float[]{0.27f, .24f, 0.32f, .85f};
			regions[35][7] = new float[]{0.27f, .95f, 0.32f, 1f};

			leftWidths[35] = 0.1f; 
			rightWidths[35] = 0.1f; 
			kinds[35] = 4;
			targetXs[35][0] = 0.8f;
			targetYs[35][0] = 0.89f;
			targetXs[35][1] = 0.11f;
			targetYs[35][1] = 0.89f;
			targetXs[35][2] = 0.35f;
			targetYs[35][2] = .57f;
			targetXs[35][3] = .83f;
			targetYs[35][3] = 0.14f;
			
			// Niveau 37 (index 36)
			speeds[36] = 0.115f; 
			// Row 36, read for levels 72 and 73. Its 9 segments become 13, and it fills five
			// target slots.
			tops[36] = 0.9675f; 
			bottoms[36] = 0.4f; 
			ceilings[36] = 0.375f;
			segmentCounts[36] = 9; 
			regions[36][0] = new float[]{0.135f, .45f, 0.135f, .5f};
			regions[36][1] = new float[]{0f, .6f, 0.4f, .65f};
			regions[36][2] = new float[]{0.31f, .75f, 0.31f, .8f};
			regions[36][3] = new float[]{0.1f, .65f, 0.15f, .725f};
			regions[36][4] = new float[]{0.135f, 0f, 0.185f, .3f};
			regions[36][5] = new float[]{0.135f, .4f, 0.185f, .45f};
			regions[36][6] = new float[]{0.135f, .5f, 0.185f, .525f};
			regions[36][7] = new float[]{0.26f, .725f, 0.31f, .825f};
			regions[36][8] = new float[]{0.4f, .575f, 0.45f, .675f};

			leftWidths[36] = 0.1f; 
			rightWidths[36] = 0.1f; 
			kinds[36] = 5;
			targetXs[36][0] = 0.8f;
			targetYs[36][0] = 0.89f;
			targetXs[36][1] = 0.11f;
			targetYs[36][1] = 0.79f;
			targetXs[36][2] = 0.11f;
			targetYs[36][2] = .25f;
			targetXs[36][3] = .83f;
			targetYs[36][3] = 0.14f;
			targetXs[36][4] = 0.4f;
			targetYs[36][4] = .25f;
			
			// Niveau 38 (index 37)
			speeds[37] = 0.5f; 
			// Row 37, read for levels 74 and 75. Its 10 segments become 14, with the bounds in
			// slots 10 to 13, and it fills five target slots.
			tops[37] = 0.9675f; 
			bottoms[37] = 0.33f; 
			ceilings[37] = 0.23f;
			segmentCounts[37] = 10; 
			regions[37][0] = new float[]{0.285f, .305f, 0.285f, .355f};
			regions[37][1] = new float[]{0.135f, .45f, 0.135f, .5f};
			regions[37][2] = new float[]{0f, .6f, 0.4f, .65f};
			regions[37][3] = new float[]{0.31f, .75f, 0.31f, .8f};
			regions[37][4] = new float[]{0.1f, .65f, 0.15f, .725f};
			regions[37][5] = new float[]{0.135f, 0f, 0.185f, .3f};
			regions[37][6] = new float[]{0.135f, .4f, 0.185f, .45f};
			regions[37][7] = new float[]{0.135f, .5f, 0.185f, .525f};
			regions[37][8] = new float[]{0.26f, .725f, 0.31f, .825f};
			regions[37][9] = new float[]{0.4f, .575f, 0.45f, .675f};

			leftWidths[37] = 0.1f; 
			rightWidths[37] = 0.1f; 
			kinds[37] = 5;
			targetXs[37][0] = 0.8f;
			targetYs[37][0] = 0.89f;
			targetXs[37][1] = 0.11f;
			targetYs[37][1] = 0.79f;
			targetXs[37][2] = 0.11f;
			targetYs[37][2] = .25f;
			targetXs[37][3] = .83f;
			targetYs[37][3] = 0.14f;
			targetXs[37][4] = 0.6f;
			targetYs[37][4] = .4f;
			
			// Niveau 39 (index 38)
			speeds[38] = 0.22f; 
			// Row 38, read for levels 76 and 77. Its 7 segments become 11, and it fills six target
			// slots.
			tops[38] = 0.48f; 
			bottoms[38] = 0.51f; 
			ceilings[38] = 0.375f;
			segmentCounts[38] = 7; 
			regions[38][0] = new float[]{0.25f, 0f, 0.3f, .5f};
			regions[38][1] = new float[]{0.4f, 0.77f, 0.45f, 1f};
			regions[38][2] = new float[]{0.25f, .55f, 0.3f, .85f};
			regions[38][3] = new float[]{0.1f, .77f, 0.15f, 1f};
			regions[38][4] = new float[]{0.45f, .45f, 0.45f, .5f};
			regions[38][5] = new float[]{0.1f, .5f, 0.35f, .55f};
			regions[38][6] = new float[]{0f, .28f, 0.16f, .33f};

			leftWidths[38] = 0.1f; 
			rightWidths[38] = 0.1f; 
			kinds[38] = 6;
			targetXs[38][0] = 0.85f;
			targetYs[38][0] = 0.8f;
			targetXs[38][1] = 0.11f;
			targetYs[38][1] = 0.37f;
			targetXs[38][2] = 0.32f;
			targetYs[38][2] = .22f;
			targetXs[38][3] = .83f;
			targetYs[38][3] = 0.14f;
			targetXs[38][4] = 0.85f;
			targetYs[38][4] = .6f;
			targetXs[38][5] = 0.32f;
			targetYs[38][5] = .6f;
			
			// Niveau 40 (index 39)
			speeds[39] = 0.22f; 
			// Row 39, read for levels 78 and 79. Its 7 segments become 11, and it fills eight
			// target slots, the most of any row.
			tops[39] = 0.58f; 
			bottoms[39] = 0.09f; 
			ceilings[39] = 0.305f;
			segmentCounts[39] = 7; 
			regions[39][0] = new float[]{0.25f, .38f, 0.3f, .6f};
			regions[39][1] = new float[]{0.4f, 0.77f, 0.45f, 1f};
			regions[39][2] = new float[]{0.25f, .65f, 0.3f, .85f};
			regions[39][3] = new float[]{0.1f, .77f, 0.15f, 1f};
			regions[39][4] = new float[]{0.45f, .45f, 0.45f, .5f};
			regions[39][5] = new float[]{0.1f, .6f, 0.35f, .65f};
			regions[39][6] = new float[]{0f, .38f, 0.25f, .43f};

			leftWidths[39] = 0.1f; 
			rightWidths[39] = 0.1f; 
			kinds[39] = 8;
			targetXs[39][0] = 0.85f;
			targetYs[39][0] = 0.80f;
			targetXs[39][1] = 0.11f;
			targetYs[39][1] = 0.47f;
			targetXs[39][2] = 0.32f;
			targetYs[39][2] = .22f;
			targetXs[39][3] = .85f;
			targetYs[39][3] = 0.14f;
			targetXs[39][4] = 0.85f;
			targetYs[39][4] = .6f;
			targetXs[39][5] = 0.32f;
			targetYs[39][5] = .47f;
			targetXs[39][6] = 0.85f;
			targetYs[39][6] = .4f;
			targetXs[39][7] = 0.35f;
			targetYs[39][7] = .685f;
			
			// Niveau 41 (index 40)
			speeds[40] = 0.47f; 
			// Row 40, read for levels 80 and 81. Its 7 segments become 11, with the bounds in
			// slots 7 to 10, and it has two targets.
			tops[40] = 0.9675f; 
			bottoms[40] = 0.275f; 
			ceilings[40] = 0.505f;
			segmentCounts[40] = 7; 
			regions[40][0] = new float[]{0.25f, 0.18f, 0.40f, .23f};
			regions[40][1] = new float[]{0.2f, 0.28f, 0.3f, .33f};
			regions[40][2] = new float[]{0.2f, .58f, 0.2f, .63f};
			regions[40][3] = new float[]{0.2f, .83f, 0.2f, .88f};
			regions[40][4] = new float[]{0.15f, .28f, 0.2f, .88f};
			regions[40][5] = new float[]{0.25f, .23f, 0.3f, .28f};
			regions[40][6] = new float[]{0.38f, .33f, 0.43f, .58f};


			leftWidths[40] = 0.1f; 
			rightWidths[40] = 0.1f; 
			kinds[40] = 2;
			targetXs[40][0] = 0.85f;
			targetYs[40][0] = 0.505f;
			targetXs[40][1] = 0.87f;
			targetYs[40][1] = 0.13f;
			
			// Niveau 42 (index 41)
			speeds[41] = 0.4f; 
			// Row 41, read for levels 82 and 83. Its 8 segments become 12, and it has three
			// targets.
			tops[41] = 0.845f; 
			bottoms[41] = 0.275f; 
			ceilings[41] = 0.505f;
			segmentCounts[41] = 8; 
			regions[41][0] = new float[]{0.25f, 0.18f, 0.40f, .23f};
			regions[41][1] = new float[]{0.2f, 0.28f, 0.3f, .33f};
			regions[41][2] = new float[]{0.2f, .58f, 0.43f, .63f};
			regions[41][3] = new float[]{0.2f, .755f, 0.2f, .805f};
			regions[41][4] = new float[]{0.2f, .865f, 0.43f, .915f};
			regions[41][5] = new float[]{0.15f, .28f, 0.2f, .915f};
			regions[41][6] = new float[]{0.25f, .23f, 0.3f, .28f};
			regions[41][7] = new float[]{0.38f, .33f, 0.43f, .58f};

			leftWidths[41] = 0.1f; 
			rightWidths[41] = 0.1f; 
			kinds[41] = 3;
			targetXs[41][0] = 0.85f;
			targetYs[41][0] = 0.505f;
			targetXs[41][1] = 0.87f;
			targetYs[41][1] = 0.13f;
			targetXs[41][2] = 0.35f;
			targetYs[41][2] = .24f;
			
			// Niveau 43 (index 42)
			speeds[42] = 0.47f; 
			// Row 42, read for levels 84 and 85. Its 8 segments become 12, and it has four
			// targets.
			tops[42] = 0.9675f; 
			bottoms[42] = 0.275f; 
			ceilings[42] = 0.505f;
			segmentCounts[42] = 8; 
			regions[42][0] = new float[]{0.25f, 0.18f, 0.40f, .23f};
			regions[42][1] = new float[]{0.2f, 0.28f, 0.3f, .33f};
			regions[42][2] = new float[]{0.2f, .58f, 0.43f, .63f};
			regions[42][3] = new float[]{0.2f, .755f, 0.2f, .805f};
			regions[42][4] = new float[]{0.15f, .28f, 0.2f, .915f};
			regions[42][5] = new float[]{0.25f, .23f, 0.3f, .28f};
			regions[42][6] = new float[]{0.38f, .33f, 0.43f, .58f};
			regions[42][7] = new float[]{0.3f, .89f, 0.35f, 1f};

			leftWidths[42] = 0.1f; 
			rightWidths[42] = 0.1f; 
			kinds[42] = 4;
			targetXs[42][0] = 0.85f;
			targetYs[42][0] = 0.505f;
			targetXs[42][1] = 0.87f;
			targetYs[42][1] = 0.13f;
			targetXs[42][2] = 0.34f;
			targetYs[42][2] = .23f;
			targetXs[42][3] = 0.87f;
			targetYs[42][3] =.87f;
			
			// Niveau 44 (index 43)
			speeds[43] = 0.47f; 
			// Row 43, read for levels 86 and 87. Its 9 segments become 13, with the bounds in
			// slots 9 to 12, and it fills five target slots.
			tops[43] = 0.9675f; 
			bottoms[43] = 0.275f; 
			ceilings[43] = 0.505f;
			segmentCounts[43] = 9; 
			regions[43][0] = new float[]{0.275f, 0.18f, 0.40f, .23f};
			regions[43][1] = new float[]{0.2f, 0.28f, 0.325f, .33f};
			regions[43][2] = new float[]{0.2f, .58f, 0.43f, .63f};
			regions[43][3] = new float[]{0.2f, .755f, 0.2f, .805f};
			regions[43][4] = new float[]{0.15f, .28f, 0.2f, .805f};
			regions[43][5] = new float[]{0.275f, .23f, 0.325f, .28f};
			regions[43][6] = new float[]{0.38f, .33f, 0.43f, .58f};
			regions[43][7] = new float[]{0.3f, .805f, 0.35f, .92f};
			regions[43][8] = new float[]{0.15f, .875f, 0.2f, 1f};

			leftWidths[43] = 0.1f; 
			rightWidths[43] = 0.1f; 
			kinds[43] = 5;
			targetXs[43][0] = 0.85f;
			targetYs[43][0] = 0.505f;
			targetXs[43][1] = 0.87f;
			targetYs[43][1] = 0.13f;
			targetXs[43][2] = 0.34f;
			targetYs[43][2] = .23f;
			targetXs[43][3] = 0.87f;
			targetYs[43][3] =.87f;
			targetXs[43][4] =.12f;
			targetYs[43][4] = 0.94f;
			
			// Niveau 45 (index 44)
			speeds[44] = 0.47f; 
			// Row 44, the last filled row, read for levels 88 and 89 and for any level clamped to
			// 89. Its 11 segments become 15, and it fills six target slots.
			tops[44] = 0.9675f; 
			bottoms[44] = 0.275f; 
			ceilings[44] = 0.505f;
			segmentCounts[44] = 11; 
			regions[44][0] = new float[]{0.275f, 0.18f, 0.40f, .23f};
			regions[44][1] = new float[]{0.2f, 0.28f, 0.325f, .33f};
			regions[44][2] = new float[]{0.2f, .58f, 0.43f, .63f};
			regions[44][3] = new float[]{0.2f, .755f, 0.2f, .805f};
			regions[44][4] = new float[]{0.0f, .10f, 0.15f, .15f};
			regions[44][5] = new float[]{0.0f, .575f, 0.05f, .625f};
			regions[44][6] = new float[]{0.15f, .28f, 0.2f, .805f};
			regions[44][7] = new float[]{0.275f, .23f, 0.325f, .28f};
			regions[44][8] = new float[]{0.38f, .33f, 0.43f, .58f};
			regions[44][9] = new float[]{0.3f, .805f, 0.35f, .92f};
			regions[44][10] = new float[]{0.15f, .875f, 0.2f, 1f};

			leftWidths[44] = 0.1f; 
			rightWidths[44] = 0.1f; 
			kinds[44] = 6;
			targetXs[44][0] = 0.85f;
			targetYs[44][0] = 0.505f;
			targetXs[44][1] = 0.87f;
			targetYs[44][1] = 0.13f;
			targetXs[44][2] = 0.34f;
			targetYs[44][2] = .23f;
			targetXs[44][3] = 0.87f;
			targetYs[44][3] =.87f;
			targetXs[44][4] =.12f;
			targetYs[44][4] = 0.94f;
			targetXs[44][5] =.64f;
			targetYs[44][5] = 0.87f;
			
			
			
		 // These are the four edge bounds appended to every row. In each, the first value is no
		 // greater than the third and the second no greater than the fourth.
		 float bounds[][] = { 
				    {0.025f, 0.0f, 0.975f, 0.1f},
				    {0.0f, 0.0f, 0.025f, 1.0f},
				    {0.975f, 0.0f, 1f, 1f},
				    {0.0f, 0.9875f, 1f, 1f}
				};




			 // Runs over all 90 rows, so rows 45 to 89 end up holding just these four bounds and a
			 // count of 4. The loop variable is local and hides the static level field, so the
			 // selected level is untouched here.
			 for (int level = 0; level < 90; level++) {
				 // Adding 4 and then subtracting it back leaves start equal to the row's listed
				 // count; row 1, for example, goes from 2 to 6 and its bounds land in slots 2 to
				 // 5.
				 segmentCounts[level] += 4;

				    // start is the first free slot because every filled row assigns its segments
				    // from slot 0 without gaps. A listed count larger than the assigned entries
				    // would leave -1 slots before the bounds; a smaller one would overwrite real
				    // entries.
				    int start = segmentCounts[level] - 4;

				    // Ajoute les 4 segments dans les 4 derniers indices
				    for (int j = start; j < segmentCounts[level]; j++) {
				        for (int k = 0; k < 4; k++) {
				            // Copies value by value into the existing -1-filled arrays. No row
				            // shares an array with bounds or with another row, so changing one
				            // row's entry affects no other.
				            regions[level][j][k] = bounds[j - start][k];
				        }
				    }

				    // Réduit la largeur des murs de 40%
				    leftWidths[level] *= 0.6f;
				    // Row 6's 0.092 becomes about 0.0552 on both sides. The scaling happens once
				    // per initLevels call because the arrays are rebuilt at its start.
				    rightWidths[level] *= 0.6f;
			 }
			 

		}
			
			/**
			 * Writes the clamped value back into level, so table getters change what getLevel
			 * returns: after setLevel(-4), any table getter sets level to 0 and reads row 0.
			 */
			private static void clampLevel() {

				if (level < 0)
					level = 0;
				// 89 is the highest level that still maps to a filled row, since 89 / 2 = 44.
				if (level >= 90)
					level = 89;
			}

			
}
