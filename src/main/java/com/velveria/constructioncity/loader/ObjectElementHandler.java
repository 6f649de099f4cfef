/*
 * Turns one level object element into a game object. It first reads the required x, y and type
 * attributes, then a switch on type picks what to build. Types 1 to 13 and 47 go to
 * LevelLoader.addStaticSprite, and type 0 goes to addObjectFromAttributes. Most other branches
 * construct an object from the owner's shared world, gameScene, physicsWorld, vbo and resources,
 * then hand it to LevelLoader.addObject with owner.objectLayer. Many types also read an optional
 * pos attribute: 0, the default, picks a plain constructor, and any other value picks a
 * constructor that also needs dx and dy. All shared state lives in the LevelLoader passed in; the
 * handler itself keeps only that owner and a FixtureDef used by types 42 and 43.
 */
package com.velveria.constructioncity.loader;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.velveria.constructioncity.objects.BoxObject;
import com.velveria.constructioncity.objects.BrickObject;
import com.velveria.constructioncity.objects.BridgeObject;
import com.velveria.constructioncity.objects.Can;
import com.velveria.constructioncity.objects.ContainerObject;
import com.velveria.constructioncity.objects.DoorObject;
import com.velveria.constructioncity.objects.ExplosionEffect;
import com.velveria.constructioncity.objects.MovingPlatform;
import com.velveria.constructioncity.objects.MovingPlatformObject;
import com.velveria.constructioncity.objects.NamedBlock;
import com.velveria.constructioncity.objects.PalletObject;
import com.velveria.constructioncity.objects.Roof;
import com.velveria.constructioncity.objects.SignalLightObject;
import com.velveria.constructioncity.objects.SteelBeam;
import com.velveria.constructioncity.objects.TntCan;
import com.velveria.constructioncity.objects.WindowBlock;
import com.velveria.constructioncity.objects.WoodBeam;

import org.andengine.c.f.e;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.b.d;
import org.andengine.util.SAXUtils;
import org.xml.sax.Attributes;

/**
 * Both fields are final and no per-element state is kept between calls, so each call depends only
 * on that element's attributes and the owner's current fields.
 */
class ObjectElementHandler implements ElementHandler
{
	/**
	 * Supplies every dependency and layer the branches use; it is read on each call and never
	 * replaced.
	 */
	final LevelLoader owner;
	/**
	 * Only types 42 and 43 read this, and both pass this same FixtureDef object for every body
	 * they create.
	 */
	private final FixtureDef fixtureDef;

	/**
	 * The caller chooses the FixtureDef; this constructor does not check either argument.
	 */
	ObjectElementHandler(LevelLoader owner, FixtureDef fixtureDef)
	{
		this.owner = owner;
		this.fixtureDef = fixtureDef;
	}

	/**
	 * x, y and type are all read with the OrThrow helpers before the switch, so a missing one
	 * throws and nothing from this switch is built for that element.
	 */
	@Override
	public void handleElement(final String elementName, final Attributes attributes)
	{
		final float x = SAXUtils.getFloatAttributeOrThrow(attributes, "x");
		final float y = SAXUtils.getFloatAttributeOrThrow(attributes, "y");

		// Types with no case, such as 44 or any negative number, match nothing, and the element is
		// ignored without error.
		switch (SAXUtils.getIntAttributeOrThrow(attributes, "type"))
		{

			case 0:
				// Passes the whole attribute set on, so any further attributes type 0 needs are
				// read inside LevelLoader, not here.
				LevelLoader.addObjectFromAttributes(owner, attributes, x, y);
				break;

			// Static sprites.
			case 1:
				// Types 1 to 13 and 47 differ only in which owner.resources texture they pass; 47
				// sits with them rather than in numeric order, and a new static sprite type needs
				// only one more case like these.
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture1);
				break;
			case 2:
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture2);
				break;
			case 3:
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture3);
				break;
			case 4:
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture4);
				break;
			case 5:
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture5);
				break;
			case 6:
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture6);
				break;
			case 7:
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture7);
				break;
			case 8:
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture8);
				break;
			case 9:
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture9);
				break;
			case 10:
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture10);
				break;
			case 11:
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture11);
				break;
			case 12:
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture12);
				break;
			case 13:
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture13);
				break;
			case 47:
				LevelLoader.addStaticSprite(owner, x, y, owner.resources.texture47);
				break;

			case 14:
				// pos is optional and defaults to 0. For example, an element with no pos builds
				// the plain container, while pos="1" also requires dx and dy, and a missing one
				// throws before any container exists. The plain form takes no gameScene.
				final int position = SAXUtils.getIntAttribute(attributes, "pos", 0);
				final ContainerObject container;
				if (position == 0)
				{
					container = new ContainerObject(x, y, owner.world,
							owner.physicsWorld, owner.vbo);
				}
				else
				{
					container = new ContainerObject(x, y,
							SAXUtils.getFloatAttributeOrThrow(attributes, "dx"),
							SAXUtils.getFloatAttributeOrThrow(attributes, "dy"), 5.f, owner.world,
							owner.gameScene, owner.physicsWorld, owner.vbo);
				}
				LevelLoader.addObject(owner, container, owner.objectLayer);

				break;
			case 15:

				// Types 15, 16 and 17 build the same BridgeObject with required dx and dy and the
				// constant 5.f; they differ only in the integer argument (0, -1 and 1) and the
				// texture.
				final BridgeObject bridge = new BridgeObject(x, y,
						SAXUtils.getFloatAttributeOrThrow(attributes, "dx"), SAXUtils.getFloatAttributeOrThrow(attributes, "dy"),
						5.f, 0, owner.resources.texture15, owner.world, owner.gameScene, owner.physicsWorld, owner.vbo);
				LevelLoader.addObject(owner, bridge, owner.objectLayer);
				break;
			case 16:

				final BridgeObject bridge2 = new BridgeObject(x, y,
						SAXUtils.getFloatAttributeOrThrow(attributes, "dx"), SAXUtils.getFloatAttributeOrThrow(attributes, "dy"),
						5.f, -1, owner.resources.texture16, owner.world, owner.gameScene, owner.physicsWorld, owner.vbo);
				LevelLoader.addObject(owner, bridge2, owner.objectLayer);
				break;
			case 17:

				final BridgeObject bridge3 = new BridgeObject(x, y,
						SAXUtils.getFloatAttributeOrThrow(attributes, "dx"), SAXUtils.getFloatAttributeOrThrow(attributes, "dy"),
						5.f, 1, owner.resources.texture17, owner.world, owner.gameScene, owner.physicsWorld, owner.vbo);
				LevelLoader.addObject(owner, bridge3, owner.objectLayer);
				break;
			case 18:

				final e deck = new e(x, y,
						owner.resources.texture18, owner.vbo);
				// createFixtureDef takes density, elasticity and friction (all 0.5), a sensor flag
				// (false), then category bits 256, mask bits 128 and group 0. Box2D lets two
				// fixtures collide only when each one's mask shares a bit with the other's
				// category, so this deck only meets fixtures whose category includes bit 128.
				PhysicsFactory.a(owner.physicsWorld, deck, BodyType.StaticBody,
						PhysicsFactory.createFixtureDef(0.5f, 0.5f, 0.5f, false,
								(short) 256,
								(short) 128, (short) 0));
				LevelLoader.addObject(owner, deck, owner.objectLayer);
				break;
			case 19:

				final e pillarLeft = new e(x, y,
						owner.resources.texture19, owner.vbo);
				pillarLeft.c(true);
				// Types 19 and 20 take their body from the shape library by name, so "pillarLeft"
				// and "pillarRight" must match entries in owner.resources.getShapes().
				owner.resources.getShapes().createBody("pillarLeft",
						pillarLeft, BodyType.StaticBody, owner.physicsWorld);
				LevelLoader.addObject(owner, pillarLeft, owner.objectLayer);
				break;
			case 20:

				final e pillarRight = new e(x, y,
						owner.resources.texture20, owner.vbo);
				pillarRight.c(true);
				owner.resources.getShapes().createBody("pillarRight",
						pillarRight, BodyType.StaticBody, owner.physicsWorld);
				LevelLoader.addObject(owner, pillarRight, owner.objectLayer);
				break;
			case 21:
				// The box follows the same pos rule as the container: 0 or absent uses the plain
				// constructor, and any other value needs dx and dy and passes 5.f.
				final int dynamicpos = SAXUtils.getIntAttribute(attributes, "pos", 0);
				if (dynamicpos == 0)
				{
					final BoxObject box = new BoxObject(x, y, owner.world,
							owner.gameScene, owner.physicsWorld, owner.vbo);
					LevelLoader.addObject(owner, box, owner.objectLayer);
				}
				else
				{
					final BoxObject box = new BoxObject(x, y,
							SAXUtils.getFloatAttributeOrThrow(attributes, "dx"),
							SAXUtils.getFloatAttributeOrThrow(attributes, "dy"), 5.f, owner.world,
							owner.gameScene, owner.physicsWorld, owner.vbo);
					LevelLoader.addObject(owner, box, owner.objectLayer);
				}
				break;

			case 22:
				// Unlike the moving form, the plain pallet constructor is given no gameScene.
				final int palletPos = SAXUtils.getIntAttribute(attributes, "pos", 0);
				if (palletPos == 0)
				{
					LevelLoader.addObject(owner, new PalletObject(x, y,
							owner.world, owner.physicsWorld, owner.vbo), owner.objectLayer);
				}
				else
				{
					LevelLoader.addObject(owner, new PalletObject(x, y,
							SAXUtils.getFloatAttributeOrThrow(attributes, "dx"),
							SAXUtils.getFloatAttributeOrThrow(attributes, "dy"), 5.f, owner.world,
							owner.gameScene, owner.physicsWorld, owner.vbo),
							owner.objectLayer);
				}
				break;

			case 23:
				// Steel beams (23) and wood beams (24) below use the same pos rule, and both forms
				// of each take gameScene.
				final int steelBeamPos = SAXUtils.getIntAttribute(attributes, "pos", 0);
				if (steelBeamPos == 0)
				{
					LevelLoader.addObject(owner, new SteelBeam(x, y,
							owner.world, owner.gameScene, owner.physicsWorld, owner.vbo), owner.objectLayer);
				}
				else
				{
					LevelLoader.addObject(owner, new SteelBeam(x, y,
							SAXUtils.getFloatAttributeOrThrow(attributes, "dx"),
							SAXUtils.getFloatAttributeOrThrow(attributes, "dy"), 5.f, owner.world,
							owner.gameScene, owner.physicsWorld, owner.vbo),
							owner.objectLayer);
				}
				break;

			case 24:
				final int woodBeamPos = SAXUtils.getIntAttribute(attributes, "pos", 0);
				if (woodBeamPos == 0)
				{
					LevelLoader.addObject(owner, new WoodBeam(x, y,
							owner.world, owner.gameScene, owner.physicsWorld, owner.vbo), owner.objectLayer);
				}
				else
				{
					LevelLoader.addObject(owner, new WoodBeam(x, y,
							SAXUtils.getFloatAttributeOrThrow(attributes, "dx"),
							SAXUtils.getFloatAttributeOrThrow(attributes, "dy"), 5.f, owner.world,
							owner.gameScene, owner.physicsWorld, owner.vbo),
							owner.objectLayer);
				}
				break;

			case 25:

				// Types 25 to 27 pass a fixed name string along with their texture and read no
				// pos, so each has only one form.
				LevelLoader.addObject(owner, new NamedBlock(x, y,
						owner.resources.texture25, "rock1", owner.world, owner.physicsWorld, owner.vbo),
						owner.objectLayer);
				break;

			case 26:

				LevelLoader.addObject(owner, new NamedBlock(x, y,
						owner.resources.texture26, "rock2", owner.world, owner.physicsWorld, owner.vbo),
						owner.objectLayer);
				break;

			case 27:

				LevelLoader.addObject(owner, new NamedBlock(x, y,
						owner.resources.texture27, "rock3", owner.world, owner.physicsWorld, owner.vbo),
						owner.objectLayer);
				break;

			case 28:

				// Type 28 is the only type added to owner.effectLayer instead of objectLayer.
				LevelLoader.addObject(owner, new ExplosionEffect(x, y,
						owner.vbo), owner.effectLayer);
				break;

			case 29:
				// The plain Can constructor takes world before camera, while the moving one takes
				// camera before world, so arguments copied between the two calls must keep each
				// call's own order.
				final int canPos = SAXUtils.getIntAttribute(attributes, "pos", 0);

				if (canPos == 0)
				{
					LevelLoader.addObject(owner, new Can(x, y, owner.world,
							owner.camera, owner.gameScene, owner.engine, owner.physicsWorld, owner.vbo), owner.objectLayer);
				}
				else
				{
					LevelLoader.addObject(owner, new Can(x, y,
							SAXUtils.getFloatAttributeOrThrow(attributes, "dx"),
							SAXUtils.getFloatAttributeOrThrow(attributes, "dy"), 5.f,
							owner.camera, owner.world, owner.gameScene, owner.engine, owner.physicsWorld, owner.vbo),
							owner.objectLayer);
				}
				break;
			case 30:

				// The brick receives owner.resources as a whole rather than a single texture, and
				// no pos is read.
				final BrickObject brickBlue = new BrickObject(x, y, owner.resources,
						owner.engine, owner.physicsWorld, owner.vbo);
				// The brick is the only object in this switch added to owner.world here, before it
				// is placed on objectLayer.
				owner.world.add(brickBlue);
				LevelLoader.addObject(owner, brickBlue, owner.objectLayer);
				break;

			case 31:
				// TNT cans follow the pos rule with required dx, dy and 5.f; both forms take
				// camera before world.
				final int tntPos = SAXUtils.getIntAttribute(attributes, "pos", 0);

				if (tntPos == 0)
				{
					LevelLoader.addObject(owner, new TntCan(x, y,
							owner.camera, owner.world, owner.gameScene, owner.engine, owner.physicsWorld, owner.vbo),
							owner.objectLayer);
				}
				else
				{
					LevelLoader.addObject(owner, new TntCan(x, y,
							SAXUtils.getFloatAttributeOrThrow(attributes, "dx"),
							SAXUtils.getFloatAttributeOrThrow(attributes, "dy"), 5.f,
							owner.camera, owner.world, owner.gameScene, owner.engine, owner.physicsWorld, owner.vbo),
							owner.objectLayer);
				}
				break;

			case 32:

				LevelLoader.addObject(owner, new SignalLightObject(x, y,
						owner.vbo), owner.objectLayer);
				break;
			case 33:
				// Types 33, 34 and 35 differ only in texture and, in the moving form, the integer
				// argument 0, 1 or -1; that form needs dx and dy but, unlike most moving forms
				// here, passes no 5.f.
				final int RooftopPos = SAXUtils.getIntAttribute(attributes, "pos", 0);
				if (RooftopPos == 0)
				{

					final Roof rooftop = new Roof(x, y, owner.world,
							owner.resources.texture33, owner.gameScene, owner.physicsWorld,
							owner.vbo);
					LevelLoader.addObject(owner, rooftop, owner.objectLayer);
				}
				else
				{
					final Roof rooftopbox = new Roof(x, y,
							SAXUtils.getFloatAttributeOrThrow(attributes, "dx"),
							SAXUtils.getFloatAttributeOrThrow(attributes, "dy"), owner.world,
							owner.resources.texture33, 0, owner.gameScene, owner.physicsWorld,
							owner.vbo);
					LevelLoader.addObject(owner, rooftopbox, owner.objectLayer);
				}
				break;

			case 34:
				final int RooftopPos2 = SAXUtils.getIntAttribute(attributes, "pos", 0);
				if (RooftopPos2 == 0)
				{

					final Roof rooftop2 = new Roof(x, y, owner.world,
							owner.resources.texture34, owner.gameScene, owner.physicsWorld,
							owner.vbo);
					LevelLoader.addObject(owner, rooftop2, owner.objectLayer);
				}
				else
				{
					final Roof rooftopbox2 = new Roof(x, y,
							SAXUtils.getFloatAttributeOrThrow(attributes, "dx"),
							SAXUtils.getFloatAttributeOrThrow(attributes, "dy"), owner.world,
							owner.resources.texture34, 1, owner.gameScene, owner.physicsWorld,
							owner.vbo);
					LevelLoader.addObject(owner, rooftopbox2, owner.objectLayer);
				}
				break;
			case 35:
				final int RooftopPos3 = SAXUtils.getIntAttribute(attributes, "pos", 0);
				if (RooftopPos3 == 0)
				{

					final Roof rooftop3 = new Roof(x, y, owner.world,
							owner.resources.texture35, owner.gameScene, owner.physicsWorld,
							owner.vbo);
					LevelLoader.addObject(owner, rooftop3, owner.objectLayer);
				}
				else
				{
					final Roof rooftopbox3 = new Roof(x, y,
							SAXUtils.getFloatAttributeOrThrow(attributes, "dx"),
							SAXUtils.getFloatAttributeOrThrow(attributes, "dy"), owner.world,
							owner.resources.texture35, -1, owner.gameScene, owner.physicsWorld,
							owner.vbo);
					LevelLoader.addObject(owner, rooftopbox3, owner.objectLayer);
				}
				break;
			case 36:
				// Windows (36) and doors (37) follow the pos rule, but their moving forms take dx
				// and dy with no 5.f constant.
				final int windowpos = SAXUtils.getIntAttribute(attributes, "pos", 0);
				if (windowpos == 0)
				{
					final WindowBlock window = new WindowBlock(x, y,
							owner.world, owner.gameScene, owner.physicsWorld, owner.vbo);
					LevelLoader.addObject(owner, window, owner.objectLayer);
				}
				else
				{
					final WindowBlock windowbox = new WindowBlock(x, y,
							SAXUtils.getFloatAttributeOrThrow(attributes, "dx"),
							SAXUtils.getFloatAttributeOrThrow(attributes, "dy"), owner.world,
							owner.gameScene, owner.physicsWorld, owner.vbo);
					LevelLoader.addObject(owner, windowbox, owner.objectLayer);
				}
				break;

			case 37:
				final int doorpos = SAXUtils.getIntAttribute(attributes, "pos", 0);
				if (doorpos == 0)
				{
					final DoorObject door = new DoorObject(x, y, owner.world,
							owner.gameScene, owner.physicsWorld, owner.vbo);
					LevelLoader.addObject(owner, door, owner.objectLayer);
				}
				else
				{
					final DoorObject doorbox = new DoorObject(x, y,
							SAXUtils.getFloatAttributeOrThrow(attributes, "dx"),
							SAXUtils.getFloatAttributeOrThrow(attributes, "dy"), owner.world,
							owner.gameScene, owner.physicsWorld, owner.vbo);
					LevelLoader.addObject(owner, doorbox, owner.objectLayer);
				}
				break;

			// Static bodies whose shapes come from the shape library.
			case 38:

				final e tile = new e(x, y,
						owner.resources.texture38, owner.vbo, d.a());
				tile.c(true);
				tile.d(true);
				// Types 38 to 41 build their body from a named shape in getShapes(), so each name
				// string must exist in that library.
				owner.resources.getShapes().createBody("tile", tile,
						BodyType.StaticBody, owner.physicsWorld);
				LevelLoader.addObject(owner, tile, owner.objectLayer);
				break;

			case 39:

				final e ship = new e(x, y,
						owner.resources.texture39, owner.vbo, d.a());
				ship.c(true);
				ship.d(true);
				// Only the ship shapes (39 to 41) set their body's user data, each to the same
				// string "1"; the tile body gets no user data from this handler.
				owner.resources.getShapes().createBody("ship1", ship,
						BodyType.StaticBody, owner.physicsWorld).setUserData("1");
				LevelLoader.addObject(owner, ship, owner.objectLayer);
				break;

			case 40:

				final e ship2 = new e(x, y,
						owner.resources.texture40, owner.vbo, d.a());
				ship2.c(true);
				ship2.d(true);
				owner.resources.getShapes().createBody("ship2", ship2,
						BodyType.StaticBody, owner.physicsWorld).setUserData("1");
				LevelLoader.addObject(owner, ship2, owner.objectLayer);
				break;

			case 41:

				final e ship3 = new e(x, y,
						owner.resources.texture41, owner.vbo, d.a());
				ship3.c(true);
				ship3.d(true);
				owner.resources.getShapes().createBody("ship3", ship3,
						BodyType.StaticBody, owner.physicsWorld).setUserData("1");
				LevelLoader.addObject(owner, ship3, owner.objectLayer);
				break;

			// Static bodies using the handler's own fixture definition.
			case 42:

				final e ship4 = new e(x, y,
						owner.resources.texture42, owner.vbo, d.a());
				ship4.c(true);
				ship4.d(true);
				// Types 42 and 43 build their body from the handler's fixtureDef rather than a
				// named shape, so changing that FixtureDef changes both.
				PhysicsFactory.a(owner.physicsWorld, ship4, BodyType.StaticBody, fixtureDef);
				LevelLoader.addObject(owner, ship4, owner.objectLayer);
				break;

			case 43:
				final e toolshed = new e(x, y,
						owner.resources.texture43, owner.vbo, d.a());
				toolshed.c(true);
				toolshed.d(true);
				PhysicsFactory.a(owner.physicsWorld, toolshed, BodyType.StaticBody, fixtureDef);
				LevelLoader.addObject(owner, toolshed, owner.objectLayer);
				break;

			case 45:
				// max is optional and defaults to 200f; for example, an element without max gives
				// either platform class 200f. Types 45 and 46 pass the same arguments to two
				// different classes.
				final MovingPlatformObject platform = new MovingPlatformObject(
						x, y, SAXUtils.getFloatAttribute(attributes, "max", 200f),
						owner.physicsWorld, owner.vbo);
				platform.c(true);
				LevelLoader.addObject(owner, platform, owner.objectLayer);
				break;
			case 46:
				final MovingPlatform plat = new MovingPlatform(
						x, y, SAXUtils.getFloatAttribute(attributes, "max", 200f),
						owner.physicsWorld, owner.vbo);
				plat.c(true);
				LevelLoader.addObject(owner, plat, owner.objectLayer);
				break;
		}
	}
}
