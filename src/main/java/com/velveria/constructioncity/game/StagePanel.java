package com.velveria.constructioncity.game;

/**
 * A panel shown over the level while inUse; dismiss fades it out through PanelPool, which hides it
 * and plays its sound.
 */
public class StagePanel extends org.andengine.c.f.e {
	final ShakeCamera camera;
	final org.andengine.a.c.a_2 sound;
	public boolean inUse;

	public StagePanel(float x, float y, org.andengine.opengl.c.d.b region, ShakeCamera camera,
			org.andengine.a.c.a_2 sound, org.andengine.opengl.d.e vbo) {
		super(x, y, region, vbo);
		this.camera = camera;
		this.sound = sound;
	}

	public void dismiss() {
		registerEntityModifier(new PanelPool(this, 0.3f, 1, 0));
	}
}
