// Stand-in for the engine's AnimatedSprite: steps through tiles by frame durations (ms) on updates.
package org.andengine.c.f;

import org.andengine.opengl.c.d.c;

/**
 * Update time in milliseconds accumulates in progress, and each update shows the frame where the
 * running sum of durations first exceeds it: durations {100, 200} at 250 ms show frame 1. A
 * looping run wraps by the total, and a non-looping run stops on its last frame.
 */
public class a_2 extends f {
	private long[] durations;
	private int[] frames;
	private boolean loop, running, startedFired;
	private b_2 listener;
	private double progress;
	private int frameIndex;

	public a_2(final float x, final float y, final c region, final org.andengine.opengl.d.e vbo) {
		super(x, y, region, vbo);
	}

	public a_2(final float x, final float y, final c region, final org.andengine.opengl.d.e vbo, final org.andengine.opengl.b.g shader) {
		super(x, y, region, vbo, shader);
	}

	public void a(final long[] durations, final boolean loop) {
		a(durations, null, loop, null);
	}

	public void a(final long[] durations, final boolean loop, final b_2 listener) {
		a(durations, null, loop, listener);
	}

	public void a(final long[] durations, final int[] frames, final boolean loop) {
		a(durations, frames, loop, null);
	}

	public void a(final long[] durations, final int[] frames, final boolean loop, final b_2 listener) {
		if (frames != null && frames.length != durations.length) {
			throw new IllegalArgumentException("durations and frames must have the same length");
		}
		this.durations = durations;
		this.frames = frames;
		this.loop = loop;
		this.listener = listener;
		progress = 0;
		frameIndex = 0;
		startedFired = false;
		running = true;
		c(tile(0));
	}

	public boolean isAnimationRunning() {
		return running;
	}

	public void stopAnimation() {
		running = false;
	}

	private int tile(final int frame) {
		return frames == null ? frame : frames[frame];
	}

	@Override
	protected void a(final float secondsElapsed) {
		super.a(secondsElapsed);
		if (!running) {
			return;
		}
		final int loops = loop ? -1 : 0;
		if (!startedFired) {
			startedFired = true;
			if (listener != null) {
				listener.a(this, loops);
			}
		}
		progress += secondsElapsed * 1000.0;
		long total = 0;
		for (final long d : durations) {
			total += d;
		}
		while (progress >= total) {
			if (!loop) {
				running = false;
				showFrame(durations.length - 1);
				if (listener != null) {
					listener.a(this);
				}
				return;
			}
			progress -= total;
			if (listener != null) {
				listener.b(this, loops, loops);
			}
		}
		int frame = 0;
		for (double t = progress; t >= durations[frame]; frame++) {
			t -= durations[frame];
		}
		showFrame(frame);
	}

	private void showFrame(final int frame) {
		if (frame != frameIndex) {
			final int old = frameIndex;
			frameIndex = frame;
			c(tile(frame));
			if (listener != null) {
				listener.a(this, old, frame);
			}
		}
	}
}
