// Stand-in for AndEngine's TexturePackParseException.
package org.andengine.d.c.a.a.a.a.a;

public class a_2 extends Exception {
	public a_2(final Throwable cause) {
		super(cause);
	}
}
