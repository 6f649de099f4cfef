package com.velveria.constructioncity.core;

import com.velveria.constructioncity.core.vehicle.Crane;
import com.velveria.constructioncity.manager.WorldLayer;

/**
 * One of the level's tasks, ticked by its WorldLayer; its objective shows its text and completion.
 */
public abstract class Task {
	protected boolean completed;
	public final Objective objective = new Objective();

	protected Task(final WorldLayer worldLayer) {
	}

	public abstract void start();

	public abstract void update(float dt);

	/** A vehicle has been selected. */
	public abstract void onEvent(Crane crane);

	public boolean isCompleted() {
		return completed;
	}
}
