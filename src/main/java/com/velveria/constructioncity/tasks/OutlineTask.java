/*
 * A task that completes when every Block added through addObject reports isInOutline. update
 * checks this on each call and marks the task and its objective complete.
 */
package com.velveria.constructioncity.tasks;

import com.velveria.constructioncity.core.Task;
import com.velveria.constructioncity.scene.blocks.Block;
import com.velveria.constructioncity.core.vehicle.Crane;
import com.velveria.constructioncity.manager.WorldLayer;

import org.andengine.e.a.e.d;

public class OutlineTask extends Task {
    private d objects = new d();
    private int itemCount;

    public OutlineTask(final WorldLayer worldLayer) {
        super(worldLayer);
    }

    @Override
    public void start() {
        objective.setText("Put all objects in their outlines!");
    }

    private boolean allInOutlines() {
        // Stops at the first block outside its outline, and itemCount tracks the list size. With
        // no blocks added, the task completes on the first update.
        for (int i = 0; i < itemCount; i++) {
            if (!((Block) objects.get(i)).isInOutline())
                return false;
        }
        return true;
    }

    @Override
    public void update(final float dt) {
        if (allInOutlines()) {
            completed = true;
            objective.complete();
        }
    }

    @Override
    public void onEvent(final Crane crane) {
    }

    public void addObject(final Block object) {
        objects.add(object);
        itemCount++;
    }
}
