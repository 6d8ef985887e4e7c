/*
 * Plays MainSkyCanvas from the menu, reading and setting its private fields (player, enemy, LEVEL,
 * life, score, isGameOver) by reflection. Some tests let the game's own timer run and only wait
 * for results. Others call stopTimer and then tick, which runs the btimer cycle by hand so that
 * enemy moves and drops come in a known order. startGame must run first, because every helper uses
 * the game and player it stores.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import MelnoVio.Constants;
import MelnoVio.MainCanvas;
import MelnoVio.Phone;

public class GameTest {

	private MainSkyCanvas game;
	private Player player;

	private void startGame() throws Exception {
		Phone.start("No");
		Phone.leaveSplash();
		Phone.press(Constants.OK_KEY);
		Phone.waitFor("the game", () -> Phone.current() instanceof MainSkyCanvas);
		game = (MainSkyCanvas) Phone.current();
		player = (Player) Phone.get(game, "player");
		// A count of 1 is taken as the sign that the first frame has been drawn, so the fields
		// below are in place.
		Phone.waitFor("the game's first paint", () -> game.count == 1);
	}

	private Enemy[] enemies() throws Exception {
		return (Enemy[]) Phone.get(game, "enemy");
	}

	private int enemiesLeft() throws Exception {
		int left = 0;
		for (Enemy enemy : enemies()) {
			// A killed enemy leaves a null in its slot, so counting the slots that are not null
			// gives the enemies still alive.
			left += enemy == null ? 0 : 1;
		}
		return left;
	}

	private int value(String field) throws Exception {
		return (Integer) Phone.get(game, field);
	}

	private void waitForValue(final String field, final int value) throws Exception {
		Phone.waitFor(field + " " + value, () -> value(field) == value);
	}

	private void waitForGunToStop() throws Exception {
		Phone.waitFor("the gun to stop", () -> {
			// The gun counts as stopped once its x is unchanged across 50 ms.
			int x = player.getXcord();
			Thread.sleep(50);
			return x == player.getXcord();
		});
	}

	/**
	 * Puts level 1's enemy in row 3, column 4 right above the gun, rowsAbove rows up, showing frame
	 * 0 (see HOST.md).
	 */
	private void enemyAboveTheGun(int rowsAbove) throws Exception {
		Enemy enemy = enemies()[31];
		enemy.setSpriteIndex(0);
		Phone.set(enemy, "animationCounter", 0);
		// Centres the enemy over the gun. For example, a gun at x 100 that is 30 wide and an enemy
		// 20 wide give 100 + 15 - 10 = 105.
		enemy.xCord = player.getXcord() + player.getPlayerWidth() / 2 - enemy.getEnemyWidth() / 2;
		// A value of 0 puts the enemy on the gun's own row.
		enemy.setyCord(player.getYcord() - rowsAbove * enemy.getEnemyHeight());
	}

	/** Stops the game's timer and starts its cycle again, so that the test ticks it itself. */
	private void stopTimer() throws Exception {
		game.timer.cancel();
		// Setting count back to 0 makes the next tick start from the beginning of the cycle.
		Phone.set(game.btimer, "count", 0);
	}

	private void tick(int times) {
		for (int i = 0; i < times; i++) {
			game.btimer.run();
		}
	}

	@Test
	public void playLoadsLevelOneMovesTheGunAndABulletHitScoresTen() throws Exception {
		startGame();
		// Level 1 is expected to start with 6 enemies, LEVEL 0, 3 lives and a score of 0.
		assertEquals(6, enemiesLeft());
		assertEquals(0, value("LEVEL"));
		assertEquals(3, value("life"));
		assertEquals(0, value("score"));

		enemyAboveTheGun(2);
		Phone.press(Constants.OK_KEY);
		waitForValue("score", 10);
		assertNull(enemies()[31]);

		final int start = player.getXcord();
		Phone.hold(Constants.RIGHT_KEY);
		Phone.waitFor("the gun to move right", () -> player.getXcord() > start + 5);
		Phone.release(Constants.RIGHT_KEY);
		waitForGunToStop();
		// After the key is released, the gun must have stayed inside the right edge of the screen.
		assertTrue(player.getXcord() < game.getWidth() - player.getPlayerWidth());

		final int right = player.getXcord();
		// Holding a touch near the left edge, low on the screen, is expected to move the gun left
		// until the touch is released.
		Phone.display().pointerPressed(5, game.getHeight() * 3 / 4);
		Phone.waitFor("the gun to move left", () -> player.getXcord() < right - 5);
		Phone.display().pointerReleased(5, game.getHeight() * 3 / 4);
		waitForGunToStop();
		assertTrue(player.getXcord() > 0);
	}

	@Test
	public void blasterTimerMovesTheEnemiesAndTheirDropsChangeTheLives() throws Exception {
		startGame();
		stopTimer();
		Enemy dropper = enemies()[31];
		dropper.xCord = player.getXcord();
		int y = dropper.getYCord();
		tick(4);
		// Four ticks are expected to lower the enemy by 2 pixels.
		assertEquals(y + 2, dropper.getYCord());

		// The dropper was placed at the gun's x. With num pointing at slot 31, enemyType 1 makes
		// its drop add a life (3 to 4), and enemyType 0 further on takes one away (4 to 3).
		game.num = 31;
		Phone.set(game, "enemyType", 1);
		tick(3);
		waitForValue("life", 4);

		tick(4);
		game.num = 31;
		Phone.set(game, "enemyType", 0);
		tick(3);
		waitForValue("life", 3);
	}

	@Test
	public void eachWayToLoseEndsTheGameTryAgainRestartsAndBackGoesToTheMenu() throws Exception {
		startGame();
		stopTimer();
		Phone.set(game, "score", 30);
		Enemy low = enemies()[31];
		// One enemy height above the gun; after four ticks, the enemy's row reaching the gun is
		// expected to end the game.
		low.setyCord(player.getYcord() - low.getEnemyHeight());
		tick(4);
		Phone.waitFor("game over by an enemy on the gun's row", () -> (Boolean) Phone.get(game, "isGameOver"));
		// The score is kept on the game-over screen, and trying again resets it to 0 along with
		// the 6 enemies.
		assertEquals(30, value("score"));
		Phone.press(Constants.LEFT_SOFT_KEY);
		Phone.waitFor("the level again", () -> enemiesLeft() == 6 && !(Boolean) Phone.get(game, "isGameOver"));
		assertEquals(0, value("score"));

		enemyAboveTheGun(0);
		Phone.waitFor("game over by an enemy on the gun", () -> (Boolean) Phone.get(game, "isGameOver"));
		Phone.press(Constants.LEFT_SOFT_KEY);
		Phone.waitFor("the level again", () -> enemiesLeft() == 6 && !(Boolean) Phone.get(game, "isGameOver"));

		Phone.set(game, "life", 0);
		Phone.waitFor("game over with no life left", () -> (Boolean) Phone.get(game, "isGameOver"));
		// LEVEL is raised before going back, so the test can check that returning to the menu
		// resets it to 0.
		Phone.set(game, "LEVEL", 2);
		Phone.press(Constants.RIGHT_SOFT_KEY);
		Phone.waitFor("the menu", () -> Phone.current() instanceof MainCanvas);
		assertEquals(0, value("LEVEL"));
	}

	@Test
	public void aClearedLevelLeadsToTheNextFileAndPastTheSeventhToTheSeventhAgain() throws Exception {
		startGame();
		// Clearing at LEVEL 0 is expected to give LEVEL 1 with 8 enemies; clearing at LEVEL 6 is
		// expected to give LEVEL 7 with 36.
		int[] enemiesInFile = {8, 36};
		int[] levelBefore = {0, 6};
		for (int i = 0; i < 2; i++) {
			Phone.set(game, "LEVEL", levelBefore[i]);
			// Emptying every slot counts as clearing the level, and a count of 0 marks the
			// end-of-level screen that LEFT_SOFT_KEY moves on from.
			Arrays.fill(enemies(), null);
			Phone.waitFor("next level", () -> game.count == 0);
			Phone.press(Constants.LEFT_SOFT_KEY);
			waitForValue("LEVEL", levelBefore[i] + 1);
			final int inFile = enemiesInFile[i];
			Phone.waitFor("the grid of the next file", () -> enemiesLeft() == inFile);
		}
	}

	@Test
	public void backFromTheGameGoesToTheMenuAndStartResumesIt() throws Exception {
		startGame();
		Phone.set(game, "score", 20);
		enemies()[29] = null;

		// Back is a touch in the bottom-right corner; OK on Start must then return the same canvas
		// with its score and its 5 remaining enemies.
		Phone.touch(game.getWidth() - 2, game.getHeight() - 2);
		Phone.waitFor("the menu", () -> Phone.current() instanceof MainCanvas);
		Phone.press(Constants.OK_KEY);
		Phone.waitFor("the game", () -> Phone.current() == game);
		assertEquals(20, value("score"));
		assertEquals(5, enemiesLeft());
		assertFalse((Boolean) Phone.get(game, "isGameOver"));
	}
}
