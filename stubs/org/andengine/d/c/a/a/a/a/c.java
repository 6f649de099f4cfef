// Stand-in for AndEngine's TexturePackLoader (texture-packer extension).
package org.andengine.d.c.a.a.a.a;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.d.c.a.a.a.a.a.a_2;
import org.andengine.opengl.c.Texture;
import org.andengine.opengl.c.TextureManager;
import org.andengine.util.SAXUtils;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/*
 * Texture-pack XML, read from assets at assetBasePath + the name given:
 *
 *   <texture file="utils.png">
 *     <region id="0" name="play_button" x="0" y="0" width="200" height="80"/>
 *     ...
 *   </texture>
 *
 * file is a PNG asset beside the XML; the texture takes its size from the PNG header. Each region has
 * an integer id (the index callers look it up by), its rectangle in pixels, and an optional name
 * (default: its id) that identifies it when shown. A tiled region is a region whose rectangle the caller
 * cuts into columns x rows tiles. A missing XML or PNG, a missing or non-numeric attribute, or bad XML
 * throws the parse exception.
 */
public class c {
	private final TextureManager manager;
	private final String basePath;

	public c(final TextureManager manager, final String assetBasePath) {
		this.manager = manager;
		this.basePath = assetBasePath;
	}

	public b a(final AssetManager assets, final String asset) throws a_2 {
		final Texture[] texture = new Texture[1];
		final Map<Integer, org.andengine.opengl.c.d.b> regions = new HashMap<Integer, org.andengine.opengl.c.d.b>();
		try {
			final InputStream in = assets.open(basePath + asset);
			try {
				SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
					@Override
					public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
						try {
							if (qName.equals("texture")) {
								texture[0] = Texture.fromAsset(manager, assets, basePath + SAXUtils.getAttributeOrThrow(attributes, "file"));
							} else if (qName.equals("region")) {
								final int id = SAXUtils.getIntAttributeOrThrow(attributes, "id");
								regions.put(id, new org.andengine.opengl.c.d.b(texture[0],
										SAXUtils.getIntAttributeOrThrow(attributes, "x"), SAXUtils.getIntAttributeOrThrow(attributes, "y"),
										SAXUtils.getIntAttributeOrThrow(attributes, "width"), SAXUtils.getIntAttributeOrThrow(attributes, "height"),
										SAXUtils.getAttribute(attributes, "name", String.valueOf(id))));
							}
						} catch (final IOException e) {
							throw new IllegalArgumentException(e);
						}
					}
				});
			} finally {
				in.close();
			}
		} catch (final IOException | SAXException | ParserConfigurationException | IllegalArgumentException e) {
			throw new a_2(e);
		}
		if (texture[0] == null) {
			throw new a_2(new IllegalArgumentException("No <texture> in " + basePath + asset));
		}
		return new b(texture[0], new j(regions));
	}
}
