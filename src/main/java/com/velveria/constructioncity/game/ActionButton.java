/*
 * Base for the level-select buttons that run an action when chosen. A touch for which g() holds
 * plays the button sound and calls select(). select() passes the owner's selected slot to
 * owner.a() and shows it again, resets the slot panel, calls i(1) and runs the subclass's
 * onActivate(). deselect() puts i(0.5f) back.
 */
package com.velveria.constructioncity.game;

import org.andengine.opengl.c.d.b;

/***Selectable button that runs its action when selected*/
abstract class ActionButton extends org.andengine.c.f.e {
	private boolean selected;
	final LevelSelectScene owner;

	public ActionButton(LevelSelectScene parentScene, float x, float y,
			b texture) {
		super(x, y, texture, parentScene.vboManager);
		owner = parentScene;
		a(770, 771);
		parentScene.a(this);
		i(0.5f);
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			owner.gameManager.playButtonSound();
			select();
		}
		return true;
	}
	
	public void deselect() {
		if (selected) {
			i(0.5f);
			selected = false;
		}
	}
	
	/**
	 * The selected flag makes repeat calls do nothing, so onActivate() runs once until deselect()
	 * clears the flag.
	 */
	public void select() {
		if (!selected) {
			if (owner.selectedSlot != null) {
				owner.a(owner.selectedSlot);
				owner.selectedSlot.setShown(true);
			}
			owner.slotPanel.reset();
			i(1);
			onActivate();
			selected = true;
		}
	}
	
	public abstract void onActivate();
}
