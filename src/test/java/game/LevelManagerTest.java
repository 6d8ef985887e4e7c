/*
 * Reads a level file into a grid 3 wide and 2 high, where a dash is an empty cell (0), a number
 * can have more than one digit, and cells the file never reaches stay 0.
 */
package game;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class LevelManagerTest {

	@Test
	public void dashesAreEmptyCellsNumbersEndAtASpaceAndAShortFileLeavesZeros() {
		int[][] level = new LevelManager().loadLevel("/game/short_level.txt", 3, 2);
		assertArrayEquals(new int[] {12, 0, 3}, level[0]);
		assertArrayEquals(new int[] {1, 0, 0}, level[1]);
	}
}
