package com.velveria.constructioncity.manager;

import com.velveria.constructioncity.core.Task;
import com.velveria.constructioncity.objects.BrickObject;

import java.util.ArrayList;

/**
 * The level's world: the entity its objects are created for, ticking the level's tasks and holding
 * its bricks.
 */
public class WorldLayer extends org.andengine.c.c_2 {
	public final ArrayList<Task> tasks = new ArrayList<Task>();
	public final ArrayList<BrickObject> bricks = new ArrayList<BrickObject>();

	public void add(final Task task) {
		tasks.add(task);
	}

	public void add(final BrickObject brick) {
		bricks.add(brick);
	}

	@Override
	protected void a(final float dt) {
		super.a(dt);
		for (final Task task : tasks.toArray(new Task[0]))
			task.update(dt);
	}
}
