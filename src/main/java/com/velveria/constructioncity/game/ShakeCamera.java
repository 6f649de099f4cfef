/*
 * Camera subclass that shakes for a set time. startShake arms the state, and each a_ update adds
 * the elapsed time. Once duration is passed, a_ calls b with n() and o() and clears shaking.
 */
package com.velveria.constructioncity.game;

import org.andengine.b.a.c;

public class ShakeCamera extends c
{
	private float elapsed;
	private float duration;
	private float amplitude;
	private boolean shaking;

	public ShakeCamera(float x, float y,
			float width, float height)
	{
		super(x, y, width, height, 1500.0F, 1500.0F, 1.0F);
		this.shaking = false;
	}

	public void startShake(float duration, float amplitude)
	{
		this.shaking = true;
		this.duration = duration;
		this.amplitude = amplitude;
		// elapsed is reset, so calling startShake mid-shake restarts the full duration.
		this.elapsed = 0.0F;
	}

	/** While shaking, moves the center by a random offset each update until the duration has passed. */
	@Override
	public void a_(float secondsElapsed)
	{
		super.a_(secondsElapsed);
		if (this.shaking)
		{
			int deltaX = 1;
			int deltaY = 1;
			this.elapsed += secondsElapsed;
			if (this.elapsed > this.duration)
			{
				this.shaking = false;
				this.elapsed = 0.0F;
				b(n(), o());
			}
			else
			{
				// Each axis gets an offset from [0, amplitude) with a random sign; an amplitude of
				// 4 gives up to just under 4 either way.
				if (Math.random() < 0.5D)
					deltaX = -deltaX;
				if (Math.random() < 0.5D)
					deltaY = -deltaY;
				d((float)(n() + Math.random() * this.amplitude * deltaX), (float)(o() + Math.random() * this.amplitude * deltaY));
			}
		}
	}

	public void stopShake()
	{
		this.shaking = false;
	}

	public void resetCamera()
	{
		a(0.0F, 0.0F, 972.0F, 640.0F);
		a(true);
		e(1.0F);
		d(400.0F, 240.0F);
	}
}
