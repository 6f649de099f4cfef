// Stand-in for AndEngine's TexturePackTextureRegionLibrary (texture-packer extension): regions by index.
package org.andengine.d.c.a.a.a.a;

import java.util.Map;

import org.andengine.opengl.c.d.b;
import org.andengine.opengl.c.d.c;

public class j {
	private final Map<Integer, b> regions;

	j(final Map<Integer, b> regions) {
		this.regions = regions;
	}

	/** The region with this id, or null when the pack has none. */
	public b a(final int id) {
		return regions.get(id);
	}

	/** The region with this id cut into columns x rows tiles. */
	public c a(final int id, final int columns, final int rows) {
		final b region = regions.get(id);
		return new c(region.getTexture(), region.getX(), region.getY(), region.getWidth(), region.getHeight(),
				region.getName(), columns, rows);
	}
}
