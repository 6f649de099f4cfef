// Stand-in for the engine's TouchEvent: scene coordinates and a MotionEvent action.
package org.andengine.input.a;

import android.view.MotionEvent;

public class a_2 {
	private final float x, y;
	/**
	 * Unlike the engine's TouchEvent, no MotionEvent is kept.
	 */
	private final int action;

	public a_2(final float x, final float y, final int action) {
		this.x = x;
		this.y = y;
		this.action = action;
	}

	public boolean g() {
		return action == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return action == MotionEvent.ACTION_UP;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getAction() {
		return action;
	}
}
