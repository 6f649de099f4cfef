/*
 * A task that completes when the target crane's collision bounds contain every item added with
 * addItem. The bounds are fetched once from the crane in the constructor, and update asks them
 * about the stored items on each call.
 */
package com.velveria.constructioncity.tasks;

import com.velveria.constructioncity.core.vehicle.Crane;
import com.velveria.constructioncity.core.Task;
import com.velveria.constructioncity.game.CollisionBounds;
import com.velveria.constructioncity.manager.WorldLayer;
import com.velveria.constructioncity.scene.blocks.BodyObject;

import org.andengine.e.a.e.d;

public class LoadPalletTask extends Task {

    private d loadedItems;
    private CollisionBounds checker;
    private Crane target;
    private String palletName;
    private int itemCount;

    public LoadPalletTask(final WorldLayer worldLayer, final Crane target) {
        super(worldLayer);
        this.target = target;
        loadedItems = new d();
        checker = target.getCollisionBounds();
    }

    /**
     * Call before start; otherwise the objective text shows "null" for the pallet name.
     */
    public void setPalletName(final String name) {
        this.palletName = name;
    }

    @Override
    public void start() {
        objective.setText("Load " + palletName + " on the " + target.getName());
    }

    @Override
    public void onEvent(final Crane crane) {
    }

    public void addItem(final BodyObject item) {
        loadedItems.add(item);
        itemCount++;
    }

    @Override
    public void update(final float dt) {
        // itemCount is passed alongside the list and matches its size, since addItem raises both.
        if (checker.containsAll(loadedItems, itemCount)) {
            completed = true;
            objective.complete();
        }
    }
}
