/*
 * Turns an XML asset of named shapes into reusable Box2D fixture lists and builds bodies from
 * them. load fills one map from body name to one FixtureDef per polygon, with the enclosing
 * element's material and filter values and vertices scaled from pixels to metres. createBody reads
 * that map, so a name must be loaded before it is built, and later load calls add to the same map.
 */
package com.velveria.constructioncity.physics;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Named body shapes read from asset XML: {@code <body name>} holds {@code <fixture>}s (density,
 * friction, restitution; optional category, mask, group, sensor), each holding {@code <polygon
 * points="x,y x,y ...">}s in pixels around the entity's centre, y up, counter-clockwise. Every
 * polygon becomes one fixture with its fixture element's settings, in file order.
 */
public class ShapeLoader {
	/**
	 * Divisor that turns pixel values into metres, for the vertices here and for body positions in
	 * createBody.
	 */
	private static final float PIXELS_PER_METRE = org.andengine.d.b.a.e.PIXELS_PER_METRE;

	private final Map<String, List<FixtureDef>> bodies = new HashMap<>();

	/**
	 * Bodies go into the map as each is parsed, so after a failure the earlier ones remain, and a
	 * repeated name replaces its earlier list. Every error comes out as IllegalStateException.
	 */
	public void load(final Context context, final String assetPath) {
		try (InputStream in = context.getAssets().open(assetPath)) {
			final NodeList bodyList = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("body");
			for (int i = 0; i < bodyList.getLength(); i++) {
				final Element body = (Element) bodyList.item(i);
				final List<FixtureDef> fixtures = new ArrayList<>();
				final NodeList polygons = body.getElementsByTagName("polygon");
				for (int j = 0; j < polygons.getLength(); j++) {
					fixtures.add(fixtureDef((Element) polygons.item(j)));
				}
				bodies.put(body.getAttribute("name"), fixtures);
			}
		} catch (final Exception e) {
			throw new IllegalStateException("Cannot load shapes from " + assetPath, e);
		}
	}

	private static FixtureDef fixtureDef(final Element polygon) {
		final Element fixture = (Element) polygon.getParentNode();
		final FixtureDef def = new FixtureDef();
		// A missing density, friction or restitution attribute reads as an empty string and makes
		// parseFloat throw; a missing sensor attribute parses as false.
		def.density = Float.parseFloat(fixture.getAttribute("density"));
		def.friction = Float.parseFloat(fixture.getAttribute("friction"));
		def.restitution = Float.parseFloat(fixture.getAttribute("restitution"));
		def.isSensor = Boolean.parseBoolean(fixture.getAttribute("sensor"));
		def.filter.categoryBits = intAttribute(fixture, "category", 0x0001);
		def.filter.maskBits = intAttribute(fixture, "mask", 0xFFFF);
		def.filter.groupIndex = intAttribute(fixture, "group", 0);
		// Points are split on any run of whitespace, then on the comma; if PIXELS_PER_METRE were
		// 32, "64,-32" would become the vertex (2, -1).
		final String[] points = polygon.getAttribute("points").trim().split("\\s+");
		final Vector2[] vertices = new Vector2[points.length];
		for (int k = 0; k < points.length; k++) {
			final String[] xy = points[k].split(",");
			vertices[k] = new Vector2(Float.parseFloat(xy[0]) / PIXELS_PER_METRE, Float.parseFloat(xy[1]) / PIXELS_PER_METRE);
		}
		final PolygonShape shape = new PolygonShape();
		shape.set(vertices);
		def.shape = shape;
		return def;
	}

	private static int intAttribute(final Element element, final String name, final int defaultValue) {
		// Integer.decode accepts decimal, 0x or # hex and leading-zero octal, so a category of
		// "0x0004" gives 4; an absent attribute takes the default.
		return element.hasAttribute(name) ? Integer.decode(element.getAttribute(name)) : defaultValue;
	}

	/**
	 * Builds the named body at the entity's centre and rotation.
	 *
	 * @throws IllegalArgumentException when no loaded file names such a body.
	 */
	public Body createBody(final String name, final org.andengine.c.c_2 entity, final BodyDef.BodyType bodyType,
			final org.andengine.d.b.a.e physicsWorld) {
		final List<FixtureDef> fixtures = bodies.get(name);
		if (fixtures == null) {
			throw new IllegalArgumentException("No body shape named " + name);
		}
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = bodyType;
		bodyDef.position.set(entity.j_() / PIXELS_PER_METRE, entity.h_() / PIXELS_PER_METRE);
		// Degrees become radians with the sign flipped, so a rotation of 90 gives an angle of
		// about -1.5708.
		bodyDef.angle = (float) -Math.toRadians(entity.getRotation());
		final Body body = physicsWorld.a(bodyDef);
		// The same FixtureDef objects, shapes included, serve every body built under this name.
		for (final FixtureDef fixture : fixtures) {
			body.createFixture(fixture);
		}
		return body;
	}
}
