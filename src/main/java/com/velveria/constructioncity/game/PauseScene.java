/*
 * Shows a pause panel over a GameScene. show saves the camera's e() and t() results, calls camera
 * setters with null and moves the panel relative to camera n() and o(), then passes itself to
 * sceneManager.a. hide hands previousScene back, restores the saved target and zoom, and calls
 * showHud. The paused flag guards both methods, so repeated show or hide calls do nothing.
 */
package com.velveria.constructioncity.game;

import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.manager.GameManager;

public class PauseScene extends org.andengine.c.d.e
{
	private org.andengine.c.f.e panel;
	org.andengine.c.f.e hintLabel;
	org.andengine.c.c.f progressBar;
	private GameScene sceneManager;
	private ShakeCamera camera;
	private org.andengine.c.d.e previousScene;
	private boolean paused;
	private org.andengine.c.c_2 savedTarget;
	private float savedZoom = 0.0F;

	public PauseScene(ShakeCamera camera, GameScene sceneManager, org.andengine.c.d.e previousScene, GameManager manager, org.andengine.opengl.d.e vertexBufferObjectManager)
	{
			a(false);
			
			this.camera = camera;
			this.sceneManager = sceneManager;
			this.previousScene = previousScene;
			
			this.panel = new PausePanel(this,400.0F, 290.0F, manager.pausePanelRegion, vertexBufferObjectManager, manager);

			progressBar = new org.andengine.c.c.f(145.0F, 10.0F, 150.0F, 20.0F, vertexBufferObjectManager);
			hintLabel = new org.andengine.c.f.e(100.0F, 15.0F, manager.hintRegion, vertexBufferObjectManager);
			
			progressBar.b(false);
			hintLabel.b(false);
			
			d(this.panel);
			this.panel.d(progressBar);
			this.panel.d(hintLabel);
			
			a(this.panel);
			
			sceneManager.register(progressBar);
			sceneManager.register(this);
			sceneManager.register(hintLabel);	
	}
	
	public void show()
	{
		if (!this.paused)
		{
			// The values are saved only on the first show, so a second call cannot overwrite them
			// with what the camera holds after the null calls below.
			this.savedTarget = this.camera.e();

			this.savedZoom = this.camera.t();
			
			this.camera.a((org.andengine.c.c_2)null);
			this.camera.d(this.camera.n(), this.camera.o());
			this.panel.e(this.camera.n(), this.camera.o() + 50.0F);		
			this.camera.a((org.andengine.b.a.a.a_2)null);
			
			this.sceneManager.a(this);
			
			this.paused = true;
		}
	}
	
	public void hide()
	{
		if (this.paused)
		{
			this.refreshHint();
			
			this.sceneManager.f();

			this.sceneManager.a(this.previousScene);

			this.paused = false;

			if (this.savedTarget != null)
				this.camera.a(this.savedTarget, this.savedZoom);

			this.sceneManager.getVehicleControls().showHud();
			this.paused = false;
		}
	}
	
	public boolean isShowing() 
	{
		boolean status;
		if (this.paused) 
		{
			// Polling isShowing while paused also calls refreshHint, which can call
			// GameManager.handleHint.
			refreshHint();
			status = true;
		} else {
			status = false;
		}
		return status;
	}

	
	public void refreshHint() 
	{
		if (this.hintLabel.g_()) {
			GameManager.getInstance().handleHint();
		}
	}
		
}
