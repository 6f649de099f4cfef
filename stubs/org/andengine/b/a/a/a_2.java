// Stand-in for the engine's HUD: a scene in camera coordinates, updated and touched before the scene.
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.d.e {
}
