/*
 * Builds the world selection: a background, a 3x3 grid of WorldButtons, six LevelSlots in two
 * columns, the SlotPanel, two hint overlays and three action buttons. An action button sets mode
 * and calls reload. Mode 2 fills the slots from the server through slotPanel.holder, and the other
 * modes refresh them from the player's own data. upload builds an Android dialog on the UI thread
 * and gives the share step to the engine in a Runnable.
 */
package com.velveria.constructioncity.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velveria.constructioncity.manager.GameManager;

/**
 * The world selection: a WorldButton per world, locked while the world has no unlocked level;
 * launcher plays the chosen level. Beside it the six editor level slots
 * with the EDIT (mode 0), SHARE (mode 1) and DOWNLOAD (mode 2) buttons.
 */
public class LevelSelectScene extends org.andengine.c.d.e {
	final GameManager gameManager;
	final org.andengine.opengl.d.e vboManager;
	final org.andengine.c.d.e menuScene;
	public final LevelLauncher launcher;
	final WorldButton[] worldButtons = new WorldButton[9];
	final LevelSlot[] slots = new LevelSlot[6];
	final ActionButton[] actionButtons = new ActionButton[3];
	final HiddenOverlay editHint, shareHint;
	final SlotPanel slotPanel;
	final Notifier notifier;
	int mode;
	LevelSlot selectedSlot;

	public LevelSelectScene(final GameManager gameManager, final org.andengine.opengl.d.e vboManager,
			final org.andengine.c.d.e menuScene) {
		this.gameManager = gameManager;
		this.vboManager = vboManager;
		this.menuScene = menuScene;
		launcher = new LevelLauncher(this);
		d(new org.andengine.c.f.e(400, 240, gameManager.mapRegion0, vboManager));
		// The array must hold an entry for each of the nine worlds, indexed from world 1 at 0.
		final int[] unlocked = gameManager.getHelper().getUnlockedLevels();
		for (int i = 0; i < worldButtons.length; i++) {
			// The grid has three columns. For i = 4, x = 250 + 150*1 = 400 and y = 340 - 100*1 =
			// 240, and the button is world 5.
			worldButtons[i] = new WorldButton(this, 250 + 150 * (i % 3), 340 - 100 * (i / 3), i + 1, i);
			if (unlocked[i] > 0)
				worldButtons[i].unlock(i + 1);
			else
				worldButtons[i].lock();
			d(worldButtons[i]);
			a(worldButtons[i]);
		}
		notifier = new Notifier(gameManager.activity);
		for (int i = 0; i < slots.length; i++) {
			// Slots 1 to 3 sit at x 110 and slots 4 to 6 at x 690, with y 395, 260 and 125 in each
			// column. For example, i = 4 gives slot 5 at (690, 260).
			slots[i] = new LevelSlot(this, i < 3 ? 110 : 690, 395 - 135 * (i % 3), i + 1);
			d(slots[i]);
			a(slots[i]);
			slots[i].refresh();
		}
		slotPanel = new SlotPanel(this);
		d(slotPanel);
		editHint = hint("CHOOSE A WORLD FOR YOUR LEVEL");
		for (int i = 0; i < worldButtons.length; i++)
			editHint.d(new LevelStartButton(this, 250 + 150 * (i % 3), 290 - 100 * (i / 3), i + 1));
		shareHint = hint("TAP A LEVEL TO SHARE IT");
		final org.andengine.opengl.c.d.b[] textures = { gameManager.editButtonTexture,
				gameManager.shareButtonTexture, gameManager.downloadButtonTexture };
		for (int i = 0; i < actionButtons.length; i++) {
			// The anonymous button needs a final copy of i for its own mode.
			final int buttonMode = i;
			actionButtons[i] = new ActionButton(this, 250 + 150 * i, 25, textures[i]) {
				@Override
				public void onActivate() {
					// Every button, including the one activated, is deselected here.
					for (final ActionButton other : actionButtons)
						other.deselect();
					mode = buttonMode;
					// The share hint is shown only in mode 1. Modes 0 and 2 hide it.
					if (mode == 1)
						shareHint.show();
					else
						shareHint.hide();
					reload();
				}
			};
			d(actionButtons[i]);
		}
		// EDIT starts selected, which matches mode's initial value of 0.
		actionButtons[0].select();
	}

	private HiddenOverlay hint(final String text) {
		final HiddenOverlay hint = new HiddenOverlay(this);
		hint.d(new org.andengine.c.g.b_2(400, 360, gameManager.acensFont, text,
				new org.andengine.c.g.c(org.andengine.e.a.a.a_2.CENTER), vboManager));
		d(hint);
		return hint;
	}

	/** Shows the slots' levels anew: the player's own, or in download mode the shared ones. */
	void reload() {
		editHint.hide();
		if (mode == 2) {
			slotPanel.holder.list();
		} else {
			for (final LevelSlot slot : slots)
				slot.refresh();
		}
	}

	/** Asks for the author's name and email, then shares the selected slot's level. */
	void upload() {
		final Activity activity = gameManager.activity;
		// Android views and dialogs must be created on the UI thread, while this method may be
		// called from the engine.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final EditText author = new EditText(activity), email = new EditText(activity);
				author.setHint("Your name");
				email.setHint("Your email");
				final LinearLayout form = new LinearLayout(activity);
				form.setOrientation(LinearLayout.VERTICAL);
				form.addView(author);
				form.addView(email);
				new AlertDialog.Builder(activity).setTitle("Share level").setView(form)
						.setPositiveButton("Share", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog, final int which) {
								// selectedSlot is read when Share is tapped, not when upload was
								// called. The share step is handed to the engine rather than run
								// on the UI thread, where the click arrives.
								final LevelSlot slot = selectedSlot;
								gameManager.engine.a(new Runnable() {
									@Override
									public void run() {
										slot.share(author.getText().toString(), email.getText().toString());
									}
								});
							}
						}).setNegativeButton("Cancel", null).show();
			}
		});
	}
}
