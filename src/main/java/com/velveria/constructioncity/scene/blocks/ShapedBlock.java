package com.velveria.constructioncity.scene.blocks;

import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.manager.WorldLayer;

/**
 * A block whose middle outline can be a plain rectangle of its size, outlineWidth wide and
 * outlineHeight high.
 */
public abstract class ShapedBlock extends Block {
	protected float outlineWidth, outlineHeight;

	public ShapedBlock(float x, float y, org.andengine.opengl.c.d.b region, WorldLayer worldLayer,
			org.andengine.d.b.a.e world, org.andengine.opengl.d.e vbo) {
		super(x, y, region, worldLayer, world, vbo);
		outlineWidth = D;
		outlineHeight = E;
	}

	public ShapedBlock(float x, float y, float baseX, float baseY, float tolerance, org.andengine.opengl.c.d.b region,
			WorldLayer worldLayer, GameScene gameScene, org.andengine.d.b.a.e world, org.andengine.opengl.d.e vbo) {
		super(x, y, baseX, baseY, tolerance, region, worldLayer, gameScene, world, vbo);
		outlineWidth = D;
		outlineHeight = E;
	}
}
