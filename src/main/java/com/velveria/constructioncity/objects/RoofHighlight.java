/*
 * Runs an alignment check for one Roof on each update. While the roof is within tolerance of its
 * base, it calls b(false), sets roof.sprite.i(0.2f) and pins the roof through preSolve. Otherwise
 * it calls roof.sprite.i(0.0f) and b(true) and clears roof.settled.
 */
package com.velveria.constructioncity.objects;

class RoofHighlight extends org.andengine.c.f.e {
    // aktualny dach
    final Roof roof;

    RoofHighlight(Roof roof, float pX, float pY,
                  org.andengine.opengl.c.d.b pTextureRegion,
                  org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, vertexBufferObjectManager);

        this.roof = roof;
    }

    @Override
    protected void a(float pSecondsElapsed) {
        if(roof.containsPoint(roof.baseX, roof.baseY)) {
            b(false);
            roof.sprite.i(0.2f);
            // this and roof.sprite fill the highlight and outline slots of preSolve.
            roof.preSolve(this, roof.sprite, roof.baseX, roof.baseY);
        } else {
            roof.sprite.i(0.0f);
            b(true);
            roof.settled = false;
        }
        super.a(pSecondsElapsed);
    }
}
