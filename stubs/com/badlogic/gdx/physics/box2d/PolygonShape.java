// Stands in for libgdx Box2D's PolygonShape: jbox2d's, taking Vector2 vertices.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class PolygonShape extends org.jbox2d.collision.shapes.PolygonShape {
    public void set(Vector2[] vertices) {
        Vec2[] v = new Vec2[vertices.length];
        for (int i = 0; i < v.length; i++) v[i] = new Vec2(vertices[i].x, vertices[i].y);
        set(v, v.length);
    }
}
