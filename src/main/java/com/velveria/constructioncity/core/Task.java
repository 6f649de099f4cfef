package com.velveria.constructioncity.core;

import com.velveria.constructioncity.manager.WorldLayer;

/**
 * One of the level's tasks, ticked by its WorldLayer.
 */
public abstract class Task {
	protected boolean completed;

	protected Task(final WorldLayer worldLayer) {
	}

	public abstract void start();

	public abstract void update(float dt);
}
