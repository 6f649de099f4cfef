package com.velveria.constructioncity.game;

/**
 * Stands in for the selected slot: in edit mode it shows a filled slot's level, which a tap plays; in
 * share mode the slot's level is shared, in download mode the listed level is downloaded.
 */
class SlotPanel extends org.andengine.c.f.e {
	final LevelSelectScene owner;
	final LevelSelectHolder holder = new LevelSelectHolder(this);
	private final org.andengine.c.g.b_2 label;
	private LevelSlot slot;

	SlotPanel(final LevelSelectScene owner) {
		super(-10000, -10000, owner.gameManager.levelSlotTexture, owner.vboManager);
		this.owner = owner;
		label = new org.andengine.c.g.b_2(100, 65, owner.gameManager.acensFont, "PLAY LEVEL NAMEabcdefgh",
				new org.andengine.c.g.c(org.andengine.e.a.a.a_2.CENTER), owner.vboManager);
		d(label);
		owner.a(this);
		reset();
	}

	void showSlot(final LevelSlot slot) {
		this.slot = slot;
		owner.editHint.hide();
		while (owner.unregisterTouchArea(slot))
			;
		slot.setShown(false);
		label.a("PLAY " + slot.getLevelName());
		e(slot.j_(), slot.h_());
		b(true);
	}

	void openSlot(final LevelSlot slot) {
		if (owner.mode == 2)
			holder.download(slot);
		else if (!slot.isNeedsCreate())
			slot.tryShare();
	}

	void reset() {
		slot = null;
		e(-10000, -10000);
		b(false);
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 event, final float x, final float y) {
		if (event.g() && slot != null) {
			owner.gameManager.playButtonSound();
			owner.launcher.startLevel(slot.getWorldId(), slot.getSlotIndex(), null);
		}
		return true;
	}
}
