package com.velveria.constructioncity.objects;

import com.velveria.constructioncity.manager.GameManager;

/**
 * Signal post sprite carrying a looping lamp as a child.
 */
public class SignalLightObject extends org.andengine.c.f.e {
    // Lamp frames alternate between lit and dark.
    private final int[] lampFrames = {1, 0, 1, 0, 1, 0};
    /**
     * Pairs with lampFrames entry by entry, and both arrays hold six entries. One loop lasts
     * 2000+150+500+400+3000+150 = 6200.
     */
    private final long[] lampFrameDurations = {2000, 150, 500, 400, 3000, 150};
    public SignalLightObject(float x, float y, org.andengine.opengl.d.e vbo) {
        super(x, y, GameManager.getInstance().signalTextureRegion, vbo, org.andengine.opengl.b.d.a());
        org.andengine.c.f.a_2 lamp = new org.andengine.c.f.a_2(0, 0, GameManager.getInstance().signalLampTextureRegion, vbo, org.andengine.opengl.b.d.a());
        lamp.e(k_() / 2, k() + lamp.k() / 2 - 15);
        lamp.a(lampFrameDurations, lampFrames, true);
        d(lamp);
    }
}
