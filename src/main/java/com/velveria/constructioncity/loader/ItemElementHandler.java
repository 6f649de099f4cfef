package com.velveria.constructioncity.loader;

import org.andengine.util.SAXUtils;
import org.xml.sax.Attributes;

/**
 * Handles item elements, chosen by their required "type" attribute. Type values other than 1–3 do
 * nothing.
 */
class ItemElementHandler implements ElementHandler
{
	final LevelLoader owner;

	ItemElementHandler(LevelLoader owner)
	{
		this.owner = owner;
	}

	@Override
	public void handleElement(final String elementName, final Attributes attributes)
	{
		final int type = SAXUtils.getIntAttributeOrThrow(attributes, "type");
		final float x = SAXUtils.getFloatAttribute(attributes, "x", 0);
		final float y = SAXUtils.getFloatAttribute(attributes, "y", 0);
		// x, y and id each default to 0. id is the GameScene's vehicle lookup key for type 1 and the
		// crane id for type 2.
		final int itemId = SAXUtils.getIntAttribute(attributes, "id", 0);
		switch (type)
		{
			case 1:
				owner.world.add(new com.velveria.constructioncity.tasks.DriveToSpotTask(
						owner.world, owner.craneColor, x, y,
						owner.gameScene.get(itemId)));
				break;
			case 2:

				// The vehicle reset runs before loadCrane, so the crane loads against a GameScene
				// that has just been reset.
				owner.gameScene.reset();
				LevelLoader.loadCrane(owner, itemId, attributes);
				break;
			case 3:
				LevelLoader.loadSpawnPoints(owner, attributes);
			default:
				break;
		}
	}
}
