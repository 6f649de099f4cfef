/*
 * Reports whether every block in a list lies fully inside a rectangle and has settled.
 * containsAll() stops at the first block that fails either test. setHalfSize() must run before any
 * check, because both half-sizes start at 0.
 */
package com.velveria.constructioncity.game;

import com.velveria.constructioncity.scene.blocks.Block;

public class CollisionBounds extends org.andengine.c.c.f {
	private float halfWidth;
	private float halfHeight;
	private float[] localPoint;

	public CollisionBounds(float x, float y, float w, float h,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(x, y, w, h, pVertexBufferObjectManager);
		b(false);
		c(true);
	}

	/**
	 * Only the first size entries are checked, so size 0 returns true. With halfWidth 100 and a
	 * block half-width of 20, the block's center must be within 80 of the reference point.
	 */
	public boolean containsAll(org.andengine.e.a.e.d bodies, int size) {
		for (int i = 0; i < size; i++) {
			if (!isInside((Block) bodies.get(i)))
				return false;
			else if (!((Block) bodies.get(i)).isSettled())
				return false;
		}
		return true;
	}
	
	private boolean isInside(Block target) {
		// The reference point is whatever l() returns for the half-sizes. It is worked out again
		// for each block.
		localPoint = l(halfWidth,
				halfHeight);
		return Math.abs(target.getCenterX() - localPoint[0]) <= (halfWidth - target.getHalfWidth()) 
			&& Math.abs(target.getCenterY() - localPoint[1]) <= (halfHeight - target.getHalfHeight());
	}

	public void setHalfSize(float width, float height) {
		halfWidth = width / 2;
		halfHeight = height / 2;
	}
}
