package com.velveria.constructioncity.loader;

import org.xml.sax.Attributes;

/**
 * Builds what one element of a level file describes.
 */
interface ElementHandler
{
	void handleElement(String elementName, Attributes attributes);
}
