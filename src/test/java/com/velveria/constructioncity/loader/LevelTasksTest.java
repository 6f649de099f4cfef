/*
 * Loads a level with one vehicle item and two further items, which yields two tasks. The loader's
 * physics world and every task are then stepped at 1/60 s per frame, so the outcome does not
 * depend on the looper. After 10 frames the first task is not complete; after 250 it is, its
 * objective agrees, and the second task is still open.
 */
package com.velveria.constructioncity.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velveria.constructioncity.ConstructionCityActivity;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.core.Task;
import com.velveria.constructioncity.manager.GameManager;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Drive-to-spot against its rule, the physics stepped by hand; LevelFlowTest plays the other tasks. */
@RunWith(RobolectricTestRunner.class)
public class LevelTasksTest {
	private org.andengine.b.a_2 engine;
	private GameScene scene;
	private LevelLoader level;

	@Before
	public void boot() {
		engine = Robolectric.buildActivity(ConstructionCityActivity.class).setup().get().getEngine();
		LevelLoaderTest.idle(100);
		GameManager.getInstance().loadLevel(1);
		scene = new GameScene(GameManager.getInstance().shakeCamera, engine);
	}

	/**
	 * All physics frames run first, and then each task gets a single 1/60 s update, so a task
	 * judges only the state at the end of the batch.
	 */
	private void step(int frames) {
		for (int i = 0; i < frames; i++)
			level.physicsWorld.onUpdate(1 / 60f);
		for (Task task : level.world.tasks)
			task.update(1 / 60f);
	}

	private Task task(int i) {
		return level.world.tasks.get(i);
	}

	@Test
	public void driveToSpotCompletesWithin40PixelsOnceStopped() throws IOException {
		// The vehicle starts at y 400, well above the 100-high ground, and has to fall and come to
		// rest before the task can complete.
		level = LevelLoaderTest.load(scene, "<item type='2' id='1' x='300' y='400'/>"
				+ "<item type='1' id='1' x='320' y='100'/><item type='1' id='1' x='360' y='100'/>");
		assertEquals(2, level.world.tasks.size());
		step(10);
		assertFalse(task(0).isCompleted());
		// 240 more frames make 250 in all, about 4.2 s of simulated time.
		step(240);
		assertTrue(task(0).isCompleted());
		assertTrue(task(0).objective.isComplete());
		assertFalse(task(1).isCompleted());
	}
}
