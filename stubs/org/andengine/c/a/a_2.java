// Stand-in for the engine's AlphaModifier: fades an entity's alpha over a duration.
package org.andengine.c.a;

public class a_2 {
	private final float duration, from, to;
	private float elapsed;
	private boolean started, finished;

	public a_2(final float duration, final float from, final float to) {
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	/** Called once the fade has finished. */
	protected void a(final Object item) {
	}

	/** Called when the fade starts. */
	protected void b(final Object item) {
	}

	/** Returns true once finished. */
	public boolean onUpdate(final float secondsElapsed, final org.andengine.c.c_2 item) {
		if (finished) {
			return true;
		}
		if (!started) {
			started = true;
			b(item);
		}
		elapsed = Math.min(duration, elapsed + secondsElapsed);
		item.i(duration == 0 ? to : from + (to - from) * elapsed / duration);
		if (elapsed >= duration) {
			finished = true;
			a(item);
		}
		return finished;
	}
}
