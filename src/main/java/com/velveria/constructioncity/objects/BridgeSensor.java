/*
 * A sprite at a bridge's start position whose a(delta) override polls bridge.isAligned on each
 * call, before it calls super.a. When the bridge is aligned, it sets the outline's i to 0.2, locks
 * the bridge and sets aligned. Otherwise it resets the outline's i and aligned.
 */
package com.velveria.constructioncity.objects;

class BridgeSensor extends org.andengine.c.f.e {

    final BridgeObject bridge;

    BridgeSensor(final BridgeObject bridge, final float x, final float y, final org.andengine.opengl.c.d.b region, final org.andengine.opengl.d.e vbo) {
        super(x, y, region, vbo);
        this.bridge = bridge;
    }

    @Override
    protected void a(final float delta) {
        if (bridge.isAligned()) {
            b(false);
            bridge.outline.i(0.2f);
            bridge.lockInPlace();
            bridge.aligned = true;
        } else {
            bridge.outline.i(0);
            b(true);
            bridge.aligned = false;
        }
        super.a(delta);
    }
}
