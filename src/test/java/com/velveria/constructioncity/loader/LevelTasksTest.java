package com.velveria.constructioncity.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.velveria.constructioncity.ConstructionCityActivity;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.core.Task;
import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.objects.BrickObject;
import com.velveria.constructioncity.scene.blocks.Block;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each task against its rule, with the level's physics stepped by hand (the scene is not shown). */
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

	private void step(int frames) {
		for (int i = 0; i < frames; i++)
			level.scene.onUpdate(1 / 60f);
		for (Task task : level.world.tasks)
			task.update(1 / 60f);
	}

	private Task task(int i) {
		return level.world.tasks.get(i);
	}

	private static void move(Block block, float x, float y) {
		block.body.setTransform(x / 32, y / 32, 0);
	}

	@Test
	public void driveToSpotCompletesWithin40PixelsOnceStopped() throws IOException {
		level = LevelLoaderTest.load(scene, "<item type='2' id='1' x='300' y='400'/>"
				+ "<item type='1' id='1' x='320' y='100'/><item type='1' id='1' x='360' y='100'/>");
		assertEquals(2, level.world.tasks.size());
		step(10);
		assertFalse(task(0).isCompleted());
		step(240);
		assertTrue(task(0).isCompleted());
		assertTrue(task(0).objective.isComplete());
		assertFalse(task(1).isCompleted());
	}

	@Test
	public void loadPalletCompletesWhenEveryItemIsInsideAndSettled() throws IOException {
		level = LevelLoaderTest.load(scene, "<item type='2' id='1' x='300' y='150' dir='1'/>"
				+ "<item type='3' id='1' name='the rocks' points='290,300 600,130'/>");
		step(240);
		assertFalse(task(0).isCompleted());
		move((Block) scene.getLayer(2).getChildByIndex(scene.getLayer(2).getChildCount() - 1), 220, 260);
		step(10);
		assertFalse(task(0).isCompleted());
		step(240);
		assertTrue(task(0).isCompleted());
	}

	@Test
	public void destroyBricksCompletesWhenEveryBrickIsDestroyed() throws IOException {
		level = LevelLoaderTest.load(scene, "<object type='30' x='900' y='116'/><object type='30' x='964' y='116'/>");
		engine.setScene(scene);
		hit(level.world.bricks.get(0));
		LevelLoaderTest.idle(1000);
		assertTrue(level.world.bricks.get(0).isDestroyed());
		assertFalse(task(0).isCompleted());
		hit(level.world.bricks.get(1));
		LevelLoaderTest.idle(1000);
		assertTrue(task(0).isCompleted());
	}

	private static void hit(BrickObject brick) {
		org.jbox2d.callbacks.ContactImpulse impulse = new org.jbox2d.callbacks.ContactImpulse();
		impulse.normalImpulses[0] = 6;
		impulse.count = 1;
		brick.onPostSolve(new com.badlogic.gdx.physics.box2d.ContactImpulse(impulse));
	}

	@Test
	public void outlineCompletesWhenEveryBlockIsInItsOutline() throws IOException {
		level = LevelLoaderTest.load(scene, "<object type='21' x='500' y='300' pos='1' dx='700' dy='132'/>"
				+ "<object type='23' x='1000' y='300' pos='1' dx='1200' dy='112'/>");
		step(120);
		assertFalse(task(0).isCompleted());
		Block box = (Block) scene.getLayer(2).getChildByIndex(2);
		Block beam = (Block) scene.getLayer(2).getChildByIndex(4);
		move(box, 700, 140);
		step(120);
		assertFalse(task(0).isCompleted());
		move(beam, 1200, 120);
		step(1);
		assertFalse(task(0).isCompleted());
		step(120);
		assertTrue(task(0).isCompleted());
	}
}
