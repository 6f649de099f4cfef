/*
 * Parses a level file with SAX and builds its content into a GameScene and a Box2D physics world.
 * load creates one loader, handles the level tag itself and routes object, item and polygon tags
 * to ElementHandlers, then runs finish. The static helpers let those handlers add entities, cranes
 * and rock spawns through the loader's shared state: the world layer, physics world, scene layers,
 * lazily made outline task and first crane. finish must run after parsing, since it reads the
 * tasks, bricks and vehicle that the elements produced.
 */
package com.velveria.constructioncity.loader;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.velveria.constructioncity.ConstructionCityActivity;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.core.Task;
import com.velveria.constructioncity.core.vehicle.Crane;
import com.velveria.constructioncity.game.LevelConfig;
import com.velveria.constructioncity.game.LevelScriptBuilder;
import com.velveria.constructioncity.game.ShakeCamera;
import com.velveria.constructioncity.loader2.SelfLoader;
import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.manager.WorldLayer;
import com.velveria.constructioncity.objects.BrickObject;
import com.velveria.constructioncity.objects.NamedBlock;
import com.velveria.constructioncity.scene.blocks.Block;
import com.velveria.constructioncity.tasks.DestroyBricksTask;
import com.velveria.constructioncity.tasks.LoadPalletTask;
import com.velveria.constructioncity.tasks.OutlineTask;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.util.SAXUtils;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds a level file into a GameScene. The file is a "level" element (its "width" in pixels)
 * holding "polygon" (ground), "object" (ObjectElementHandler's types) and "item" elements (1 a
 * spot to drive a vehicle to, 2 a Self Loader, 3 spawn points of rocks to load on a vehicle).
 * Bricks make a DestroyBricksTask and blocks with an outline an OutlineTask.
 */
public class LevelLoader
{
	/** Pixel thickness of a Self Loader's rope, which its constructor takes as ropeThickness. */
	private static final int ROPE_THICKNESS = 2;

	/**
	 * Collects every task and brick the elements create. finish reads both and passes the layer to
	 * the scene's d.
	 */
	public final WorldLayer world = new WorldLayer();
	/**
	 * Gravity is -9.81 on y, so world y grows upward. finish registers this world as an update
	 * handler of the scene.
	 */
	final org.andengine.d.b.a.e physicsWorld = new org.andengine.d.b.a.e(new Vector2(0, -9.81f), false);
	/** The level's GameScene, which also finds its vehicles by id. */
	final GameScene gameScene;
	final GameManager resources = GameManager.getInstance();
	final org.andengine.opengl.d.e vbo;
	final org.andengine.b.a_2 engine;
	/** The camera that explosions shake. */
	final ShakeCamera camera;
	/** The colour code of the last vehicle's spot (8 blue, else green). */
	int craneColor;
	final org.andengine.c.c_2 objectLayer, effectLayer;
	private final LevelConfig config = new LevelConfig(2);
	/**
	 * Created up front, but added to the world only when finish gives it at least one brick.
	 */
	private final DestroyBricksTask bricks = new DestroyBricksTask(world);
	/**
	 * Stays null until addObject meets the first Block that has a sprite.
	 */
	private OutlineTask outlines;
	/**
	 * The first crane loaded. Later cranes do not replace it.
	 */
	private Crane vehicle;
	/**
	 * Kept when the level tag has no width attribute.
	 */
	private int width = ConstructionCityActivity.CAMERA_WIDTH;

	private LevelLoader(final GameScene gameScene)
	{
		this.gameScene = gameScene;
		engine = gameScene.engine;
		camera = gameScene.camera;
		vbo = engine.getVertexBufferObjectManager();
		// Objects go to layer 2 and task indicators to layer 3. addStaticSprite uses layer 0.
		objectLayer = gameScene.getLayer(2);
		effectLayer = gameScene.getLayer(3);
	}

	/** Builds level (1-21) of world (1-9) from its asset, after GameManager.loadLevel(world). */
	public static LevelLoader load(final GameScene gameScene, final int world, final int level) throws IOException
	{
		// Example: world 3, level 7 opens levels/world3/level7.lvl. try-with-resources closes the
		// stream after parsing or on failure.
		try (InputStream in = GameManager.getInstance().activity.getAssets()
				.open("levels/world" + world + "/level" + level + ".lvl"))
		{
			return load(gameScene, world, in);
		}
	}

	/** Builds a level file into the scene, with the background of world. */
	public static LevelLoader load(final GameScene gameScene, final int world, final InputStream in) throws IOException
	{
		// One loader per parse. All handlers share it, and it is returned after finish.
		final LevelLoader owner = new LevelLoader(gameScene);
		final ElementHandler object = new ObjectElementHandler(owner,
				org.andengine.d.b.a.d.a(1, 0, 0.5f));
		final ElementHandler item = new ItemElementHandler(owner);
		final ElementHandler polygon = new PolygonElementHandler(owner);
		try
		{
			// Only start tags are handled. End tags and text fall to DefaultHandler, and tags
			// other than these four are ignored.
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler()
			{
				@Override
				public void startElement(final String uri, final String localName, final String qName,
						final Attributes attributes)
				{
					if (qName.equals("level"))
					{
						// The width must be set before populateScene receives it. Without the
						// attribute, the current width stays.
						owner.width = SAXUtils.getIntAttribute(attributes, "width", owner.width);
						new LevelScriptBuilder(world).populateScene(gameScene, owner.camera, owner.width,
								owner.vbo);
					}
					else if (qName.equals("object"))
						object.handleElement(qName, attributes);
					else if (qName.equals("item"))
						item.handleElement(qName, attributes);
					else if (qName.equals("polygon"))
						polygon.handleElement(qName, attributes);
				}
			});
		}
		catch (final ParserConfigurationException | SAXException e)
		{
			// Parser setup and parse errors are rethrown as IOException, the one checked exception
			// the callers declare.
			throw new IOException(e);
		}
		// Runs only once the whole file has parsed. When an exception is thrown, finish is skipped
		// and no loader is returned.
		owner.finish();
		return owner;
	}

	/** Whether every task of the level is completed. */
	public boolean isCompleted()
	{
		// Returns true for a level with no tasks, since the loop never runs.
		for (final Task task : world.tasks)
			if (!task.isCompleted())
				return false;
		return true;
	}

	private void finish()
	{
		// Every brick becomes a condition of the one shared DestroyBricksTask.
		for (final BrickObject brick : world.bricks)
			bricks.addCondition(brick);
		// A level without bricks gets no brick task, so isCompleted never waits on one.
		if (bricks.hasConditions())
			world.add(bricks);
		gameScene.registerUpdateHandler(physicsWorld);
		gameScene.d(world);
		// The width read from the file reaches the camera here: camera.a gets the rectangle 0, 0,
		// width, CAMERA_HEIGHT.
		camera.a(0, 0, width, ConstructionCityActivity.CAMERA_HEIGHT);
		camera.a(true);
		camera.e(1);
		gameScene.getVehicleControls().showHud();
		// Tasks start in list order. Objective texts stack down from 30 below the top, 30 pixels
		// apart: task 0 at CAMERA_HEIGHT - 30, task 1 at CAMERA_HEIGHT - 60, all at x 400.
		for (int i = 0; i < world.tasks.size(); i++)
		{
			final Task task = world.tasks.get(i);
			task.objective.text.e(400, ConstructionCityActivity.CAMERA_HEIGHT - 30 - 30 * i);
			camera.getHUD().d(task.objective.text);
			gameScene.addToLayer(task.objective.getTargetIndicator(), effectLayer);
			task.start();
		}
		// Only the first crane is centred on, selected for the controls and passed to every task's
		// onEvent. A level without cranes skips this.
		if (vehicle != null)
		{
			camera.d(vehicle.getPrimarySprite().j_(), vehicle.getPrimarySprite().h_());
			gameScene.getVehicleControls().select(vehicle);
			for (final Task task : world.tasks)
				task.onEvent(vehicle);
		}
	}

	static void addObject(final LevelLoader owner, final org.andengine.c.c_2 entity, final org.andengine.c.c_2 layer)
	{
		owner.gameScene.addToLayer(entity, layer);
		owner.gameScene.register(entity);
		if (entity instanceof Block && ((Block) entity).sprite != null)
		{
			if (owner.outlines == null)
				owner.world.add(owner.outlines = new OutlineTask(owner.world));
			owner.outlines.addObject((Block) entity);
		}
	}

	static void addStaticSprite(final LevelLoader owner, final float x, final float y,
			final org.andengine.opengl.c.d.b region)
	{
		addObject(owner, new org.andengine.c.f.e(x, y, region, owner.vbo), owner.gameScene.getLayer(0));
	}

	/** A static block of the element's "width" and "height", such as a wall. */
	static void addObjectFromAttributes(final LevelLoader owner, final Attributes attributes, final float x,
			final float y)
	{
		// A missing width or height makes the OrThrow getter throw, which ends the load.
		final org.andengine.c.c.f block = new org.andengine.c.c.f(x, y,
				SAXUtils.getFloatAttributeOrThrow(attributes, "width"),
				SAXUtils.getFloatAttributeOrThrow(attributes, "height"), owner.vbo);
		// The body is static and gets the same fixture arguments as the object handler's.
		org.andengine.d.b.a.d.a(owner.physicsWorld, block, BodyDef.BodyType.StaticBody, org.andengine.d.b.a.d.a(1, 0, 0.5f));
		addObject(owner, block, owner.objectLayer);
	}

	/** A Self Loader facing "dir" (-1 left, 1 right), found in the GameScene by id. */
	static void loadCrane(final LevelLoader owner, final int id, final Attributes attributes)
	{
		// Each crane overwrites craneColor, so the last crane's value wins. It is 0 when the
		// attribute is absent.
		owner.craneColor = SAXUtils.getIntAttribute(attributes, "color", 0);
		// x and y are required, and dir defaults to 1.
		final Crane crane = new SelfLoader(SAXUtils.getFloatAttributeOrThrow(attributes, "x"),
				SAXUtils.getFloatAttributeOrThrow(attributes, "y"), id, owner.gameScene, owner.physicsWorld, owner.config,
				owner.engine, SAXUtils.getIntAttribute(attributes, "dir", 1), ROPE_THICKNESS, owner.vbo);
		// Stored under its id. loadSpawnPoints looks vehicles up with get while parsing, before
		// later elements are read.
		owner.gameScene.put(crane);
		if (owner.vehicle == null)
			owner.vehicle = crane;
	}

	/** Rocks at "points" ("x,y x,y ...") that vehicle "id" must carry, named "name" in its task. */
	static void loadSpawnPoints(final LevelLoader owner, final Attributes attributes)
	{
		final LoadPalletTask task = new LoadPalletTask(owner.world,
				owner.gameScene.get(SAXUtils.getIntAttribute(attributes, "id", 0)));
		task.setPalletName(SAXUtils.getAttributeOrThrow(attributes, "name"));
		// Example: " 100,50  200,50 " trims and splits into two points, making rocks at (100, 50)
		// and (200, 50). A point without a comma fails on xy[1], and a non-number fails in
		// parseFloat.
		for (final String point : SAXUtils.getAttributeOrThrow(attributes, "points").trim().split("\\s+"))
		{
			final String[] xy = point.split(",");
			final NamedBlock rock = new NamedBlock(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]),
					owner.resources.texture25, "rock1", owner.world, owner.physicsWorld, owner.vbo);
			addObject(owner, rock, owner.objectLayer);
			task.addItem(rock);
		}
		// One task per item element. It joins the world after all its rocks are added.
		owner.world.add(task);
	}

	/** Ground: a static quadrilateral whose fixture has the given category bits. */
	void addPolygon(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3,
			final float x4, final float y4, final int category)
	{
		// The vertices come in pixels and are divided by PIXELS_PER_METRE for Box2D.
		final float m = org.andengine.d.b.a.e.PIXELS_PER_METRE;
		final BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.StaticBody;
		final Body body = physicsWorld.a(def);
		final PolygonShape shape = new PolygonShape();
		shape.set(new Vector2[] {new Vector2(x1 / m, y1 / m), new Vector2(x2 / m, y2 / m),
				new Vector2(x3 / m, y3 / m), new Vector2(x4 / m, y4 / m)});
		final FixtureDef fixture = org.andengine.d.b.a.d.a(1, 0, 0.8f, false, (short) category, (short) 0xFFFF,
				(short) 0);
		fixture.shape = shape;
		body.createFixture(fixture);
		// A rectangle bounding the four vertices goes through addObject as a separate entity. For
		// (0,0), (800,0), (800,40) and (0,40) it is centred at (400, 20) and is 800 by 40.
		final float left = Math.min(Math.min(x1, x2), Math.min(x3, x4));
		final float right = Math.max(Math.max(x1, x2), Math.max(x3, x4));
		final float bottom = Math.min(Math.min(y1, y2), Math.min(y3, y4));
		final float top = Math.max(Math.max(y1, y2), Math.max(y3, y4));
		addObject(this, new org.andengine.c.c.f((left + right) / 2, (bottom + top) / 2, right - left, top - bottom,
				vbo), objectLayer);
	}
}
