package com.velveria.constructioncity.scene.blocks;

import com.velveria.constructioncity.manager.WorldLayer;

/**
 * A block without an outline of its own (rocks, bridges).
 */
public abstract class BodyObject extends Block {
	public BodyObject(float x, float y, org.andengine.opengl.c.d.b region, WorldLayer worldLayer,
			org.andengine.d.b.a.e world, org.andengine.opengl.d.e vbo) {
		super(x, y, region, worldLayer, world, vbo);
	}
}
