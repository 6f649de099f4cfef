package com.velveria.constructioncity.game;

/**
 * One editor level slot as stored in the "editorLevels" table.
 */
public class EditorLevel
{
	private final int levelId;
	private int worldId;
	private String name;
	private int shared;

	public EditorLevel(final int levelId, final int worldId, final String name, final int shared)
	{
		this.levelId = levelId;
		update(worldId, name, shared);
	}

	public void update(final int worldId, final String name, final int shared)
	{
		this.worldId = worldId;
		this.name = name;
		this.shared = shared;
	}

	/** A slot nobody has created a level in still has world 0. */
	public boolean isEmpty()
	{
		return this.worldId == 0;
	}

	public int getLevelId()
	{
		return this.levelId;
	}

	public int getWorldId()
	{
		return this.worldId;
	}

	public String getName()
	{
		return this.name;
	}

	public boolean isShared()
	{
		return this.shared == 1;
	}
}
