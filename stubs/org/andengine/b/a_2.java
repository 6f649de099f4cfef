// Stand-in for the engine's Engine: ticks on the Android main looper (real elapsed looper time), runs queued runnables, update handlers, camera and scene, and dispatches touches.
package org.andengine.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;

import java.util.ArrayList;

public class a_2 {
	private static final long FRAME_MILLIS = 16;

	private final org.andengine.b.a.b camera;
	private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	/**
	 * AndEngine's Engine updates on a separate update thread; here ticks and queued runnables run
	 * on the main looper, the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> runnables = new ArrayList<Runnable>();
	private final ArrayList<org.andengine.b.b.a> updateHandlers = new ArrayList<org.andengine.b.b.a>();
	private org.andengine.c.d.e scene;
	private Vibrator vibrator;
	private boolean running;
	private long lastTick;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - lastTick) / 1000f;
			lastTick = now;
			onUpdate(secondsElapsed);
			handler.removeCallbacks(this);
			if (running) {
				handler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public a_2(final org.andengine.b.c.a options) {
		camera = options.getCamera();
	}

	public void start() {
		if (!running) {
			running = true;
			lastTick = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	public boolean isRunning() {
		return running;
	}

	private void onUpdate(final float secondsElapsed) {
		final Runnable[] queued;
		synchronized (runnables) {
			queued = runnables.toArray(new Runnable[0]);
			runnables.clear();
		}
		for (final Runnable runnable : queued) {
			runnable.run();
		}
		for (final org.andengine.b.b.a updateHandler : updateHandlers.toArray(new org.andengine.b.b.a[0])) {
			updateHandler.onUpdate(secondsElapsed);
		}
		camera.a_(secondsElapsed);
		if (scene != null) {
			scene.onUpdate(secondsElapsed);
		}
	}

	/** Runs the runnable on the next tick. */
	public void a(final Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	public void registerUpdateHandler(final org.andengine.b.b.a updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public boolean unregisterUpdateHandler(final org.andengine.b.b.a updateHandler) {
		return updateHandlers.remove(updateHandler);
	}

	public void enableVibrator(final Context context) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public void b(final long milliseconds) {
		if (vibrator == null) {
			throw new IllegalStateException("You need to enable the Vibrator before you can use it!");
		}
		vibrator.vibrate(milliseconds);
	}

	public org.andengine.b.a.b getCamera() {
		return camera;
	}

	public void setScene(final org.andengine.c.d.e scene) {
		this.scene = scene;
	}

	public org.andengine.c.d.e getScene() {
		return scene;
	}

	public org.andengine.opengl.d.e getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	/** x, y in camera pixels from the bottom-left; the HUD gets them first, then the scene in scene coordinates. */
	public boolean touch(final float x, final float y, final int action) {
		final org.andengine.b.a.a.a_2 hud = camera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(new org.andengine.input.a.a_2(x, y, action))) {
			return true;
		}
		final float[] p = camera.surfaceToScene(x, y);
		return scene != null && scene.onSceneTouchEvent(new org.andengine.input.a.a_2(p[0], p[1], action));
	}
}
