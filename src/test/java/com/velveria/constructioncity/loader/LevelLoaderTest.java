/*
 * Robolectric tests for LevelLoader. Each test boots the activity, loads world 1 through
 * GameManager and builds a GameScene on its shakeCamera. Level XML is made from GROUND plus the
 * elements under test and read from a byte stream. The tests count children on the scene layers,
 * check the loader's tasks and compare the text entries on the camera HUD. Other tests load every
 * shipped level of worlds 1 to 9, check how malformed attributes fail, and check the background
 * each stage builds.
 */
package com.velveria.constructioncity.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velveria.constructioncity.ConstructionCityActivity;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.core.Task;
import com.velveria.constructioncity.game.LevelScriptBuilder;
import com.velveria.constructioncity.game.ParallaxBackground;
import com.velveria.constructioncity.loader2.SelfLoader;
import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.objects.BoxObject;
import com.velveria.constructioncity.objects.BrickObject;
import com.velveria.constructioncity.objects.ExplosionEffect;
import com.velveria.constructioncity.objects.NamedBlock;
import com.velveria.constructioncity.tasks.DestroyBricksTask;
import com.velveria.constructioncity.tasks.DriveToSpotTask;
import com.velveria.constructioncity.tasks.LoadPalletTask;
import com.velveria.constructioncity.tasks.OutlineTask;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelLoaderTest {
	/**
	 * A 1600 × 100 polygon matching the level width; it is placed in every level built by load.
	 */
	static final String GROUND = "<polygon x1='0' y1='0' x2='1600' y2='0' x3='1600' y3='100' x4='0' y4='100'/>";
	private final GameManager manager = GameManager.getInstance();
	private org.andengine.b.a_2 engine;
	private GameScene scene;

	@Before
	public void boot() {
		engine = Robolectric.buildActivity(ConstructionCityActivity.class).setup().get().getEngine();
		idle(100);
		manager.loadLevel(1);
		scene = new GameScene(manager.shakeCamera, engine);
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Wraps the elements in a level 1600 wide, after GROUND, and loads it as world 1 from memory;
	 * parse errors propagate as the loader throws them.
	 */
	static LevelLoader load(GameScene scene, String elements) throws IOException {
		return LevelLoader.load(scene, 1, new ByteArrayInputStream(
				("<level width='1600'>" + GROUND + elements + "</level>").getBytes()));
	}

	/**
	 * Only direct children of parent are checked, never nested ones.
	 */
	private static List<Object> children(org.andengine.c.c_2 parent, Class<?> type) {
		List<Object> found = new ArrayList<>();
		for (int i = 0; i < parent.getChildCount(); i++)
			if (type.isInstance(parent.getChildByIndex(i)))
				found.add(parent.getChildByIndex(i));
		return found;
	}

	private List<String> hudTexts() {
		List<String> texts = new ArrayList<>();
		// Text entries are gathered in child order, which is the order the task lines are compared
		// in.
		for (Object text : children(manager.shakeCamera.getHUD(), org.andengine.c.g.b_2.class))
			texts.add(((org.andengine.c.g.b_2) text).getText().toString());
		return texts;
	}

	@Test
	public void levelFileLoadsObjectsVehicleTasksAndObjectives() throws IOException {
		LevelLoader loader = load(scene, "<item type='2' id='1' x='300' y='150' dir='1' color='8'/>"
				+ "<item type='1' id='1' x='320' y='100'/><item type='3' id='1' name='the rocks' points='600,130'/>"
				+ "<object type='30' x='900' y='116'/><object type='21' x='500' y='300' pos='1' dx='700' dy='132'/>"
				+ "<object type='28' x='1000' y='200'/>");
		assertTrue(scene.get(1) instanceof SelfLoader);
		// The vehicle's primary sprite must be the very object that shakeCamera.e() returns.
		assertSame(scene.get(1).getPrimarySprite(), manager.shakeCamera.e());
		org.andengine.c.c_2 objects = scene.getLayer(2);
		assertEquals(1, children(objects, BrickObject.class).size());
		assertEquals(1, children(objects, BoxObject.class).size());
		assertEquals(1, children(objects, NamedBlock.class).size());
		assertEquals(1, children(scene.getLayer(3), ExplosionEffect.class).size());
		List<Class<?>> kinds = new ArrayList<>();
		for (Task task : loader.world.tasks)
			kinds.add(task.getClass());
		// One HUD line per task, both in the same order.
		assertEquals(List.of(DriveToSpotTask.class, LoadPalletTask.class, OutlineTask.class, DestroyBricksTask.class),
				kinds);
		assertEquals(List.of("Drive Self Loader to the blue spot.", "Load the rocks on the Self Loader",
				"Put all objects in their outlines!", "Destory the bricks using crawler crane!"), hudTexts());

		engine.setScene(scene);
		// 3 s of frames lets the vehicle settle: the first task completes and its line gains "
		// (done)", while the second line stays unchanged.
		idle(3000);
		assertTrue(loader.world.tasks.get(0).isCompleted());
		assertEquals("Drive Self Loader to the blue spot. (done)", hudTexts().get(0));
		assertEquals("Load the rocks on the Self Loader", hudTexts().get(1));
	}

	/** Every level starts with a task and a vehicle, and with each of its objects inside the camera's view. */
	@Test
	public void everyLevelOfEveryWorldStartsInTheView() throws IOException {
		// Nine worlds of 21 levels each make 189 loads; a world is loaded before its levels.
		for (int world = 1; world <= 9; world++) {
			manager.loadLevel(world);
			for (int level = 1; level <= 21; level++) {
				GameScene levelScene = new GameScene(manager.shakeCamera, engine);
				LevelLoader loader = LevelLoader.load(levelScene, world, level);
				assertTrue(world + "-" + level, !loader.world.tasks.isEmpty() && levelScene.get(1) != null);
				// centre is n() read after each load.
				float centre = manager.shakeCamera.n();
				for (int layer = 0; layer < 4; layer++)
					for (int i = 0; i < levelScene.getLayer(layer).getChildCount(); i++) {
						org.andengine.c.c_2 object = levelScene.getLayer(layer).getChildByIndex(i);
						// Visible objects narrower than 800, other than the background, must meet
						// |j_() − centre| + k_()/2 ≤ 400 and keep h_() ± k()/2 within 0 to 480.
						// For example, with j_() 700, k_() 100 and centre 500: 200 + 50 = 250 ≤
						// 400, so it passes.
						if (object.g_() && object.k_() < 800 && !(object instanceof ParallaxBackground))
							assertTrue(world + "-" + level + " " + object.getClass().getSimpleName() + " at " + object.j_(),
									Math.abs(object.j_() - centre) + object.k_() / 2 <= 400
											&& object.h_() - object.k() / 2 >= 0 && object.h_() + object.k() / 2 <= 480);
					}
			}
		}
	}

	@Test
	public void malformedElementFailsAsSaxUtilsThrows() {
		// A missing x fails with an IllegalArgumentException that names the attribute, while a
		// type that is not an integer, such as "box" or 2.5, fails with a NumberFormatException.
		IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
				() -> load(scene, "<object type='21' y='100'/>"));
		assertEquals("No value found for attribute: 'x'", missing.getMessage());
		assertThrows(NumberFormatException.class, () -> load(scene, "<object type='box' x='1' y='1'/>"));
		assertThrows(NumberFormatException.class, () -> load(scene, "<item type='2.5'/>"));
	}

	@Test
	public void stageBuildsItsBackgroundLayers() {
		// Each stage must build exactly one background. Calling b(...) with a stub whose j()
		// increments layers[0] counts the j() calls: 3 for stage 1, 2 for stage 7.
		for (int stage : new int[] {1, 7}) {
			manager.loadLevel(stage);
			GameScene stageScene = new GameScene(manager.shakeCamera, engine);
			new LevelScriptBuilder(stage).populateScene(stageScene, manager.shakeCamera, 1600,
					engine.getVertexBufferObjectManager());
			List<Object> backgrounds = children(stageScene.getLayer(0), ParallaxBackground.class);
			assertEquals(1, backgrounds.size());
			int[] layers = {0};
			((ParallaxBackground) backgrounds.get(0)).b(new org.andengine.opengl.util.e() {
				@Override
				public void j() {
					layers[0]++;
				}
			}, manager.shakeCamera);
			assertEquals(stage == 1 ? 3 : 2, layers[0]);
		}
		GameScene none = new GameScene(manager.shakeCamera, engine);
		// Stage 10 builds nothing on layer 0, here even with a null vertex buffer manager.
		new LevelScriptBuilder(10).populateScene(none, manager.shakeCamera, 1600, null);
		assertEquals(0, none.getLayer(0).getChildCount());
	}
}
