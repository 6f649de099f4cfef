package com.velveria.constructioncity.core;

import com.velveria.constructioncity.manager.GameManager;

/**
 * A task's line of text on the level's HUD, and the indicator at its target in the level.
 */
public class Objective {
	public final org.andengine.c.g.b_2 text;
	private final Indicator indicator;
	private boolean complete;

	public static class Indicator extends org.andengine.c.f.e {
		Indicator(final org.andengine.opengl.d.e vbo) {
			super(0, 0, GameManager.getInstance().uiRegion19, vbo);
			b(false);
		}

		public void show() {
			b(true);
		}

		public void hide() {
			b(false);
		}
	}

	public Objective() {
		final GameManager resources = GameManager.getInstance();
		final org.andengine.opengl.d.e vbo = resources.engine.getVertexBufferObjectManager();
		text = new org.andengine.c.g.b_2(0, 0, resources.acensFont, "", vbo, org.andengine.opengl.b.d.a());
		indicator = new Indicator(vbo);
	}

	public void setText(final String line) {
		text.a(line);
	}

	/** Marks the line done, once: green, with the objective sound; the indicator goes. */
	public void complete() {
		if (complete)
			return;
		complete = true;
		text.a(text.getText() + " (done)");
		text.a(org.andengine.e.a.c.a_2.e);
		indicator.hide();
		GameManager.getInstance().playObjectiveSound();
	}

	public boolean isComplete() {
		return complete;
	}

	public void setTargetX(final float x) {
		indicator.e(x, indicator.h_());
	}

	public void setTargetPosition(final float x, final float y) {
		indicator.e(x, y);
	}

	public Indicator getTargetIndicator() {
		return indicator;
	}
}
