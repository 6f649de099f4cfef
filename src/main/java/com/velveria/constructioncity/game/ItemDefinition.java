package com.velveria.constructioncity.game;

import org.andengine.opengl.c.d.b;

/**
 * Item with a main texture, an optional alternate texture and index, type and flag state.
 */
public class ItemDefinition implements Cloneable
{
	/** Texture. */
	private b texture;
	/** Alternate texture. */
	private b alternateTexture;
	/** The index. */
	private int index;
	
	/** The type. */
	private ItemType type;
	
	/** Whether this item is flipped. */
	private boolean flipped;
	/** Whether this item is locked. */
	private boolean locked;
	/** Whether this item is hidden. */
	private boolean hidden;
	/** Whether this item uses alternate texture. */
	private boolean useAlternate;
	
	/**
	 * Same as copy(): a shallow Object.clone, so the textures and the type are shared with the
	 * original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return copy();
	}

	public ItemDefinition(b texture, int index, ItemType type) 
	{
		this.texture = texture;
		this.index = index;
		this.type = type;
	}
	
	/**
	 * hidden and locked stay false. useAlternate is set by the chained constructor.
	 */
	public ItemDefinition(b texture, b alternateTexture, int index, ItemType type, boolean flipped)
	{
		this(texture, alternateTexture, index, type, false, false);
		
		this.flipped = flipped;
	}
	
	/**
	 * flipped stays false and useAlternate stays false.
	 */
	public ItemDefinition(b texture, int index, ItemType type, boolean hidden, boolean locked)
	{
		this(texture, index, type);
		
		this.locked = locked;
		this.hidden = hidden;
	}
	
	/**
	 * Any constructor taking an alternate texture sets useAlternate, so getCurrentTexture returns
	 * alternateTexture even if it is null.
	 */
	public ItemDefinition(b texture, b alternateTexture, int index, ItemType type, boolean hidden, boolean locked)
	{
		this(texture, index, type, hidden, locked);
		
		this.alternateTexture = alternateTexture;
		this.useAlternate = true;
	}

	/** @return the texture. */
	public b getTexture() 
	{
		return texture;
	}
	
	/** @return the current texture. */
	public b getCurrentTexture()
	{
		return useAlternate ? alternateTexture : texture;
	}

	/** @return the index. */
	public int getIndex() 
	{
		return index;
	}

	/** @return whether this item is locked. */
	public boolean isLocked() 
	{
		return locked;
	}
	
	/** @return whether this item is hidden. */
	public boolean isHidden() 
	{
		return hidden;
	}
	
	/** @return whether this item is flipped. */
	public boolean isFlipped()
	{
		return flipped;
	}
	
	public ItemDefinition copy() throws CloneNotSupportedException
	{
		return (ItemDefinition)super.clone();
	}
}
