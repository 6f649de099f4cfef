// Stand-in for AndEngine's TextureOptions (filtering presets; nothing is drawn, so they carry no state).
package org.andengine.opengl.c;

public class f {
	public static final f d = new f(), f = new f();
}
