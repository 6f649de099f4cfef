// Stand-in for the engine's SimpleBaseGameActivity: creates engine options, engine, resources and scene; the engine ticks while resumed.
package org.andengine.ui;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseGameActivity extends Activity {
	private org.andengine.b.a_2 engine;
	private final org.andengine.opengl.c.TextureManager textureManager = new org.andengine.opengl.c.TextureManager();
	private final org.andengine.opengl.a.FontManager fontManager = new org.andengine.opengl.a.FontManager();
	private final org.andengine.a.c.SoundManager soundManager = new org.andengine.a.c.SoundManager();
	private final org.andengine.a.b.MusicManager musicManager = new org.andengine.a.b.MusicManager();

	protected abstract org.andengine.b.c.a onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract org.andengine.c.d.e onCreateScene();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = new org.andengine.b.a_2(onCreateEngineOptions());
		engine.enableVibrator(this);
		// Resources and the scene are built right away in onCreate, unlike AndEngine, which builds
		// them only after its GL surface has been created.
		onCreateResources();
		engine.setScene(onCreateScene());
	}

	@Override
	protected void onResume() {
		super.onResume();
		engine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		engine.stop();
	}

	public org.andengine.b.a_2 getEngine() {
		return engine;
	}

	public org.andengine.opengl.d.e getVertexBufferObjectManager() {
		return engine.getVertexBufferObjectManager();
	}

	public org.andengine.opengl.c.TextureManager q() {
		return textureManager;
	}

	public org.andengine.opengl.a.FontManager r() {
		return fontManager;
	}

	public org.andengine.a.c.SoundManager s() {
		return soundManager;
	}

	public org.andengine.a.b.MusicManager t() {
		return musicManager;
	}
}
