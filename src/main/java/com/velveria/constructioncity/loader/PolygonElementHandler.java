/*
 * Reads the four corner points of a level polygon element and passes them, with the fixed value
 * 512, to owner.addPolygon.
 */
package com.velveria.constructioncity.loader;

import org.andengine.util.SAXUtils;
import org.xml.sax.Attributes;

class PolygonElementHandler implements ElementHandler
{
	final LevelLoader owner;

	PolygonElementHandler(LevelLoader owner)
	{
		this.owner = owner;
	}

	@Override
	public void handleElement(final String elementName, final Attributes attributes)
	{
		final float x1 = SAXUtils.getFloatAttributeOrThrow(attributes, "x1");
		final float y1 = SAXUtils.getFloatAttributeOrThrow(attributes, "y1");
		final float x2 = SAXUtils.getFloatAttributeOrThrow(attributes, "x2");
		final float y2 = SAXUtils.getFloatAttributeOrThrow(attributes, "y2");
		final float x3 = SAXUtils.getFloatAttributeOrThrow(attributes, "x3");
		final float y3 = SAXUtils.getFloatAttributeOrThrow(attributes, "y3");
		final float x4 = SAXUtils.getFloatAttributeOrThrow(attributes, "x4");
		final float y4 = SAXUtils.getFloatAttributeOrThrow(attributes, "y4");

		// All eight coordinates are required, so a missing one throws before addPolygon runs and
		// no partial polygon is added; corners go in attribute order x1, y1 through x4, y4.
		owner.addPolygon(x1, y1, x2, y2, x3, y3, x4, y4, 512);
	}
}
