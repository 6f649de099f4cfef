/*
 * Lists shared levels from the Parse "Levels" class, newest first, with at most one per slot. done
 * fills the slots in order and shows the rest as empty. download fetches the file of the level
 * behind a slot and passes it to LevelDownloadCallback. rate adds to the counters of the level
 * last chosen for download.
 */
package com.velveria.constructioncity.game;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the shared levels listed in the slots in download mode, newest first, and the one downloaded,
 * whose object on the server keeps its ratings ("ratings" given, "rating" their sum).
 */
class LevelSelectHolder implements FindCallback<ParseObject> {
	final SlotPanel owner;
	private List<ParseObject> levels = new ArrayList<ParseObject>();
	ParseObject level;

	LevelSelectHolder(final SlotPanel owner) {
		this.owner = owner;
	}

	void list() {
		final LevelSelectScene scene = owner.owner;
		if (!scene.notifier.isOnline()) {
			scene.notifier.show("Error: No internet connection!");
			// Offline, done is reused with an empty list, so every slot shows empty, just as when
			// the server has no levels.
			done(new ArrayList<ParseObject>(), null);
			return;
		}
		for (final LevelSlot slot : scene.slots)
			slot.showLoading();
		ParseQuery.getQuery("Levels").orderByDescending("createdAt").setLimit(scene.slots.length).findInBackground(this);
	}

	@Override
	public void done(final List<ParseObject> found, final ParseException e) {
		final LevelSelectScene scene = owner.owner;
		// A reply that arrives after the player has left download mode is dropped, so it cannot
		// overwrite the slots' own levels.
		if (scene.mode != 2)
			return;
		if (e != null)
			scene.notifier.show("Error: There was a problem loading shared levels!");
		// On an error, all slots are emptied rather than keeping an earlier list.
		levels = e == null ? found : new ArrayList<ParseObject>();
		for (int i = 0; i < scene.slots.length; i++) {
			if (i < levels.size())
				scene.slots[i].setFromServer(levels.get(i));
			else
				scene.slots[i].showEmpty();
		}
	}

	void download(final LevelSlot slot) {
		// Slot indices start at 1, so slot 1 maps to levels[0]. The levels list must already hold
		// that index.
		level = levels.get(slot.getSlotIndex() - 1);
		level.getParseFile("file").getDataInBackground(new LevelDownloadCallback(this));
	}

	void rate(final int rating) {
		// "ratings" counts votes and "rating" sums them. Rating 4 and then 2 gives ratings 2 and
		// rating 6.
		level.increment("ratings");
		level.increment("rating", rating);
		level.saveInBackground();
	}
}
