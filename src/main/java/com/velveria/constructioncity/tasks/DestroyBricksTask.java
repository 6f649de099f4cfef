/*
 * A task that completes once every brick added through addCondition reports isDestroyed. update
 * polls allConditionsMet on each call and, when it holds, marks the task completed and the
 * objective complete.
 */
package com.velveria.constructioncity.tasks;

import com.velveria.constructioncity.core.Task;
import com.velveria.constructioncity.core.vehicle.Crane;
import com.velveria.constructioncity.manager.WorldLayer;
import com.velveria.constructioncity.objects.BrickObject;

import org.andengine.e.a.e.d;

public class DestroyBricksTask extends Task {

    private d conditions = new d();
    private int conditionCount;

    public DestroyBricksTask(final WorldLayer worldLayer) {
        super(worldLayer);
    }
    @Override
    public void start() {
        objective.setText("Destory the bricks using crawler crane!");
    }

    @Override
    public void onEvent(final Crane crane) {}

    private boolean allConditionsMet() {
        // Walks the first conditionCount entries, and addCondition keeps that count equal to the
        // list size. With no bricks added the loop is skipped, so the task completes on the first
        // update.
        for (int i = 0; i < conditionCount; i++) {
            if (! ((BrickObject) conditions.get(i)).isDestroyed())
                return false;
        }
        return true;
    }

    @Override
    public void update(final float dt) {
        if (allConditionsMet()) {
            completed = true;
            objective.complete();
        }
    }

    public boolean hasConditions() {
        return !conditions.isEmpty();
    }

    public void addCondition(final BrickObject brick) {
        conditions.add(brick);
        conditionCount++;
    }
}
