/*
 * One slot on the level select screen, showing a level name with a world icon, or placeholder
 * text. Its state comes from a local editor level (refresh), a server record (setFromServer), or
 * the create-prompt, empty or loading states. The empty, loading and needsCreate flags, together
 * with owner.mode, decide what a touch does: in mode 0 it shows details or an edit hint, and in
 * other modes it opens the slot. share() uploads the level file with its name and world id.
 */
package com.velveria.constructioncity.game;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.SaveCallback;
import com.velveria.constructioncity.util.LevelFiles;

import java.io.IOException;

import org.andengine.c.g.c;

/***Button for a level slot in level select screen*/
class LevelSlot extends org.andengine.c.f.e {
	/** World id for e particular level **/
	private int worldId;
	/** Name of this level */
	private String levelName = "LEVEL NAMEabcdefgh";
	/** Icon of the world screenshot */
	private org.andengine.c.f.f worldIcon;
	/** Text to describe this level slot */
	private org.andengine.c.g.b_2 nameText;
	/** Index of this level slot */
	int slotIndex;
	final LevelSelectScene owner;
	/**
	 * empty blocks all touch handling. loading blocks opening in nonzero modes. loading and
	 * needsCreate also stop a previously selected slot from being shown again.
	 */
	private boolean empty, loading, needsCreate;
	/**
	 * Only refresh() sets this field. Touches in mode 0 and tryShare() read it.
	 */
	private EditorLevel levelData;

	public LevelSlot(final LevelSelectScene parentScene, float x, float y,
			int slotIndex) {
		super(x, y, parentScene.gameManager.levelSlotTexture,
				parentScene.vboManager, org.andengine.opengl.b.d.a());
		owner = parentScene;
		this.slotIndex = slotIndex;
		// The name text sits at 100,100 inside the slot. Placeholder states move it to 105,60.
		nameText = new org.andengine.c.g.b_2(100, 100, parentScene.gameManager.acensFont,
				levelName, new c(org.andengine.e.a.a.a_2.CENTER), parentScene.vboManager);
		nameText.a(org.andengine.e.a.c.a_2.b_3);
		worldIcon = new org.andengine.c.f.f(105, 50,
				parentScene.gameManager.worldIconTexture,
				parentScene.vboManager);
		d(worldIcon);
		d(nameText);
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			owner.gameManager.playButtonSound();
			if (!empty) {
				// The previous slot is passed back to owner.a(). It is shown again only if it is
				// neither a create prompt nor loading, so its placeholder text is not replaced.
				if (owner.selectedSlot != null) {
					owner.a(owner.selectedSlot);
					if (!owner.selectedSlot.isNeedsCreate() && !owner.selectedSlot.isLoading())
						owner.selectedSlot.setShown(true); 
				}
				owner.selectedSlot = this;
				// In mode 0, a non-empty level shows this slot in the panel. An empty one hides
				// the share hint, resets the panel and shows the edit hint.
				if (owner.mode == 0) {
					if (!levelData.isEmpty()) {
						owner.slotPanel.showSlot(this);
					} else {
						owner.shareHint.hide();
						owner.slotPanel.reset();
						owner.editHint.show();
					}
				} else if (!loading){
					owner.slotPanel.openSlot(this);
				}
			}
		}
		return true;
	}
	
	/**
	 * This reads the "name" and "worldID" fields and clears all three flags.
	 */
	public void setFromServer(ParseObject level) {
		needsCreate = false;
		empty = false;
		loading = false;
		nameText.e(100, 100);
		nameText.b(true);
		worldIcon.b(true);
		levelName = level.getString("name");
		worldId = level.getInt("worldID");
		nameText.a(levelName);
		// World ids are 1-based, so world 1 shows icon frame 0.
		worldIcon.c(worldId - 1);
	}

	/**Displays this level slot as normal*/
	public void refresh() {
		// slotIndex is 1-based: slot 1 reads index 0 of the editor levels array.
		levelData = owner.gameManager.getHelper().getEditorLevels()[slotIndex - 1];
		if (levelData.isEmpty()) {
			showCreatePrompt();
		} else {
			// In this branch isEmpty() is false, so needsCreate always ends up false here.
			needsCreate = levelData.isEmpty();
			empty = false;
			loading = false;
			nameText.e(100, 100);
			worldIcon.b(true);
			levelName = levelData.getName();
			worldId = levelData.getWorldId();
			nameText.a(levelName);
			worldIcon.c(worldId - 1);
		}
	}
	
	public void setShown(boolean visible) {
		// The text moves back to 100,100 even when it is being hidden, which undoes the
		// placeholder position.
		nameText.e(100, 100);
		nameText.b(visible);
		worldIcon.b(visible);
	}
	
	/**Displays this level slot as empty*/
	public void showCreatePrompt() {
		needsCreate = true;
		empty = false;
		loading = false;
		nameText.a("TAP TO CREATE");
		nameText.e(105, 60);
		nameText.b(true);
		worldIcon.b(false);
	}
	
	/**Displays this level slot as empty*/
	public void showEmpty() {
		// All three flags are set, so touches on this slot are ignored entirely.
		needsCreate = true;
		empty = true;
		loading = true;
		nameText.a("EMPTY");
		nameText.e(105, 60);
		nameText.b(true);
		worldIcon.b(false);
	}
	
	/**
	 * needsCreate is left as it was.
	 */
	public void showLoading() {
		empty = false;
		loading = true;
		nameText.a("LOADING...");
		nameText.e(105, 60);
		nameText.b(true);
		worldIcon.b(false);
	}
	
	public void tryShare() {
		// An already-shared level gets a message. Offline gets an error. Otherwise the owner's
		// upload() runs.
		if (levelData.isShared()) {
			owner.notifier.show("Level already shared!");
		} else if (owner.notifier.isOnline()) {
			owner.upload();
		} else {
			owner.notifier.show("Error: No internet connection!");
		}
	}
	
	public void share(String author, String email) {
		try {
			ParseObject level = new ParseObject("Levels");
			// The file is named after the level with ".lvl" appended, and its contents are read by
			// level name. A read failure jumps to the catch, before anything is sent.
			ParseFile file = new ParseFile(levelName + ".lvl", LevelFiles.read(levelName));
			level.put("file", file);
			level.put("author", author);
			level.put("email", email);
			level.put("name", levelName);
			level.put("worldID", worldId);
			// The save runs in the background. Once it succeeds, the local record is marked shared
			// and success is shown.
			level.saveInBackground(new SaveCallback() {
				@Override
				public void done(ParseException e) {
					if (e == null) {
						// The slot index, world id, name and 1 are handed to the helper's
						// updateEditorLevel.
						owner.gameManager.getHelper().updateEditorLevel(slotIndex, worldId, levelName, 1);
						owner.notifier.show("Level successfully shared, thanks!");
					} else {
						owner.notifier.show("Error: There was a problem sharing the level!");
					}
				}
			});
		} catch (IOException e) {
			// If the level file cannot be read, nothing is saved.
			e.printStackTrace();
			owner.notifier.show("Error: There was a problem with the level file!");
		}
	}
	
	public boolean isLoading() {
		return loading;
	}

	public boolean isNeedsCreate() {
		return needsCreate;
	}

	public String getLevelName() {
		return levelName;
	}

	public int getWorldId() {
		return worldId;
	}

	public int getSlotIndex() {
		return slotIndex;
	}
}
