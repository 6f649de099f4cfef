/*
 * A task that asks the player to drive one crane to a spot. start writes the objective text and
 * target. onEvent shows the target indicator only while events come from this crane. update
 * completes the task by the rule in the class comment.
 */
package com.velveria.constructioncity.tasks;

import com.velveria.constructioncity.core.Task;
import com.velveria.constructioncity.core.vehicle.Crane;
import com.velveria.constructioncity.manager.WorldLayer;

import org.andengine.c.f.e;

/**
 * Completes when the crane has stopped with craneSprite.j_() within 40 of targetX. targetY only
 * positions the objective's target.
 */
public class DriveToSpotTask extends Task {

    private float targetX;
    private float targetY;
    private Crane crane;
    private e craneSprite;
    private int color;
    private int craneId;

    public DriveToSpotTask(final WorldLayer worldLayer, final int color, final float targetX,
                           final float targetY, final Crane crane) {
        super(worldLayer);
        this.targetX = targetX;
        this.targetY = targetY;
        this.crane = crane;
        this.color = color;
        // Sprite and id are read once here, so later checks use these stored values.
        craneSprite = crane.getSprite();
        craneId = crane.getId();
    }

    // Color code 8 marks the blue spot, every other code the green one.
    private String colorName() {
        return color == 8 ? "blue" : "green";
    }

    @Override
    public void start() {
        objective.setText("Drive " + crane.getName() + " to the " + colorName() + " spot.");
        objective.setTargetX(targetX);
        objective.setTargetPosition(targetX, targetY);
    }

    @Override
    public void onEvent(final Crane crane) {
        // Compares ids rather than objects, so any Crane with the same getId counts as this one.
        if (craneId == crane.getId()) {
            objective.getTargetIndicator().show();
        } else {
            objective.getTargetIndicator().hide();
        }
    }

    @Override
    public void update(final float dt) {
        // Example: with targetX 500, a j_() of 530 is within 40, but the task completes only once
        // isStopped also returns true.
        if ((Math.abs(craneSprite.j_() - targetX) <= 40) && crane.isStopped()) {
            completed = true;
            objective.complete();
        }
    }
}
