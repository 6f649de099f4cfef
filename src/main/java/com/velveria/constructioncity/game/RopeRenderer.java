package com.velveria.constructioncity.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;

/**
 * Draws a rope joint as a line of the given thickness from its anchor on body A to its anchor on
 * body B, following them every update while the line is attached.
 */
public class RopeRenderer {
	private final org.andengine.c.c.f line;

	public RopeRenderer(final RopeJoint joint, final org.andengine.opengl.d.e vbo, final int thickness) {
		line = new org.andengine.c.c.f(0, 0, 0, thickness, vbo) {
			@Override
			protected void a(final float secondsElapsed) {
				super.a(secondsElapsed);
				final Vector2 a = joint.getAnchorA(), b = joint.getAnchorB();
				e((a.x + b.x) * 16, (a.y + b.y) * 16);
				D = (float) Math.hypot(b.x - a.x, b.y - a.y) * org.andengine.d.b.a.e.PIXELS_PER_METRE;
				setRotation((float) -Math.toDegrees(Math.atan2(b.y - a.y, b.x - a.x)));
			}
		};
		line.onUpdate(0);
	}

	public org.andengine.c.c_2 getEntity() {
		return line;
	}

	public void dispose() {
		line.b();
		line.I();
	}
}
