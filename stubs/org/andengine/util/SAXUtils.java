// Stand-in for AndEngine's SAXUtils: typed reads of SAX attributes.
package org.andengine.util;

import org.xml.sax.Attributes;

public final class SAXUtils {
	private SAXUtils() {
	}

	public static String getAttribute(final Attributes attributes, final String name, final String defaultValue) {
		final String value = attributes.getValue(name);
		return value != null ? value : defaultValue;
	}

	/** Throws IllegalArgumentException when the attribute is missing. */
	public static String getAttributeOrThrow(final Attributes attributes, final String name) {
		final String value = attributes.getValue(name);
		if (value == null) {
			throw new IllegalArgumentException("No value found for attribute: '" + name + "'");
		}
		return value;
	}

	public static float getFloatAttribute(final Attributes attributes, final String name, final float defaultValue) {
		final String value = getAttribute(attributes, name, null);
		return value != null ? Float.parseFloat(value) : defaultValue;
	}

	/** Throws IllegalArgumentException (NumberFormatException for a non-numeric value) when missing or bad. */
	public static float getFloatAttributeOrThrow(final Attributes attributes, final String name) {
		return Float.parseFloat(getAttributeOrThrow(attributes, name));
	}

	public static int getIntAttribute(final Attributes attributes, final String name, final int defaultValue) {
		final String value = getAttribute(attributes, name, null);
		return value != null ? Integer.parseInt(value) : defaultValue;
	}

	/** Throws IllegalArgumentException (NumberFormatException for a non-integer value) when missing or bad. */
	public static int getIntAttributeOrThrow(final Attributes attributes, final String name) {
		return Integer.parseInt(getAttributeOrThrow(attributes, name));
	}
}
