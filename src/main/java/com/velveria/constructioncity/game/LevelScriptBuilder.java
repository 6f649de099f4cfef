/*
 * Turns a stage number into a layered background. Each stage makes one TutorialSprite subclass
 * matching its number, plus one or two plain org.andengine.c.f.e sprites, all at x 400 and drawn
 * from GameManager's backgroundRegion1 to 3. The builder passes itself to each TutorialSprite as
 * its owner. The sprites feed ParallaxLayer entries whose float value and boolean flag vary by
 * stage. Nothing here changes the stage after construction, so a second populateScene call adds a
 * second background.
 */
package com.velveria.constructioncity.game;

import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.manager.GameManager;

import org.andengine.b.a.b;
import org.andengine.opengl.b.d;
import org.andengine.opengl.d.e;

/**
 * Builds the background for one stage. The sprites are passed to gameScene.register, layered into a
 * ParallaxBackground with scroll speed 3, and that background goes to gameScene.addToLayer. A stage outside
 * 1 to 9 adds nothing.
 */
public class LevelScriptBuilder 
{
	/** The stage. */
	private int stage;
	
	/** The phase, always 0. */
	private final int phase;
	
	/**
	 * Instantiates a new script builder.
	 * 
	 * @param stage the stage.
	 */
	public LevelScriptBuilder(final int stage) 
	{
		this.phase = 0;
		this.stage = stage;
	}
	
	/**
	 * Populates the scene for the current stage.
	 * 
	 * @param gameScene the scene.
	 * @param camera the camera.
	 * @param maxX passed on to the background.
	 * @param vertexBufferObjectManager the vertex buffer obj manager.
	 */
	public void populateScene(final GameScene gameScene, final b camera, final int maxX,
			final e vertexBufferObjectManager) 
	{
		// Stages 1 to 4 form one else-if chain, while 5 to 9 are separate ifs. Since nothing in
		// this method changes stage, at most one branch runs either way.
		if (stage == 1) 
		{
			// Stages 1, 5, 6, 7, 8 and 9 begin with this gameScene.a call; stages 2, 3 and 4 make
			// no such call. Regions are read from GameManager.getInstance() at call time and are
			// not stored in the builder.
			gameScene.a(new org.andengine.c.d.a.a_2(
					org.andengine.e.a.c.a_2.a));
			// Stage 1 places TutorialSprite1 on backgroundRegion1 at y 290, then plain sprites on
			// regions 2 and 3 at y 330 and 480.
			final org.andengine.c.f.e tutorialBackground = new TutorialSprite1(this,
					400, 290,
					GameManager.getInstance().backgroundRegion1,
					vertexBufferObjectManager, d.a());
			final org.andengine.c.f.e tutorialBackground2 = new org.andengine.c.f.e(
					400, 330,
					GameManager.getInstance().backgroundRegion2,
					vertexBufferObjectManager, d.a());
			final org.andengine.c.f.e tutorialBackground3 = new org.andengine.c.f.e(
					400, 480,
					GameManager.getInstance().backgroundRegion3,
					vertexBufferObjectManager, d.a());
			
			
			// Every stage passes each sprite to gameScene.register as well as to the background.
			gameScene.register(tutorialBackground);
			gameScene.register(tutorialBackground2);
			gameScene.register(tutorialBackground3);

			tutorialBackground.d(true);
			tutorialBackground2.d(true);
			tutorialBackground3.d(true);
			
			// The false and maxX arguments are the same in every stage.
			final ParallaxBackground background = new ParallaxBackground(camera,
					false, maxX);		
			background.setScrollSpeed(3.0f);
			// Layers are added in the order first, third, second sprite. Only the third gets the
			// negative value -6f and a false flag; stages 5 and 6 repeat these three values
			// exactly.
			background.addLayer(new ParallaxLayer(0.5f, tutorialBackground, true));
			background.addLayer(new ParallaxLayer(-6f, tutorialBackground3, false));
			background.addLayer(new ParallaxLayer(1.5f, tutorialBackground2, true));				
			// Layer 0 is passed along with the background, the same in every
			// stage.
			gameScene.addToLayer(background, gameScene.getLayer(0));
			
		} else if (stage == 2) {
			// Stage 2 has two sprites and calls d(true) before gameScene.register, the reverse of the
			// order in the other stages.
			final org.andengine.c.f.e tutorialBackground = new TutorialSprite2(this,
					400, 290,
					GameManager.getInstance().backgroundRegion1,
					vertexBufferObjectManager, d.a());
			// Stage 2 uses only backgroundRegion1 and backgroundRegion2, at y 290 and 480.
			final org.andengine.c.f.e tutorialBackground2 = new org.andengine.c.f.e(
					400, 480,
					GameManager.getInstance().backgroundRegion2,
					vertexBufferObjectManager, d.a());
						
			tutorialBackground.d(true);
			tutorialBackground2.d(true);
			
			gameScene.register(tutorialBackground);
			gameScene.register(tutorialBackground2);
			
			final ParallaxBackground background = new ParallaxBackground(camera,
					false, maxX);		
			background.setScrollSpeed(3.0f);
			// Both layers take a true flag, with 0.5f and 1.5f, the same values as the first and
			// last layers of stage 1.
			background.addLayer(new ParallaxLayer(0.5f, tutorialBackground, true));
			background.addLayer(new ParallaxLayer(1.5f, tutorialBackground2, true));		
			
			gameScene.addToLayer(background, gameScene.getLayer(0));
		} else if (stage == 3) {
			// Stage 3 places its sprites at y 365, 105 and 250, on regions 1, 2 and 3.
			final org.andengine.c.f.e tutorialBackground = new TutorialSprite3(this,
					400, 365,
					GameManager.getInstance().backgroundRegion1,
					vertexBufferObjectManager, d.a());
			final org.andengine.c.f.e tutorialBackground2 = new org.andengine.c.f.e(
					400, 105,
					GameManager.getInstance().backgroundRegion2,
					vertexBufferObjectManager, d.a());
			final org.andengine.c.f.e tutorialBackground3 = new org.andengine.c.f.e(
					400, 250,
					GameManager.getInstance().backgroundRegion3,
					vertexBufferObjectManager, d.a());
			
			
			gameScene.register(tutorialBackground);
			gameScene.register(tutorialBackground2);
			gameScene.register(tutorialBackground3);
			
			tutorialBackground.d(true);
			tutorialBackground2.d(true);
			tutorialBackground3.d(true);
			
			final ParallaxBackground background = new ParallaxBackground(camera,
					false, maxX);		
			background.setScrollSpeed(3.0f);
			// Stage 3 is the only stage that gives a layer 0f, on TutorialSprite3. The order is
			// first, third, second sprite, with 0.8f and 0.3f after it, and all flags true.
			background.addLayer(new ParallaxLayer(0f, tutorialBackground, true));		
			background.addLayer(new ParallaxLayer(0.8f, tutorialBackground3, true));	
			background.addLayer(new ParallaxLayer(0.3f, tutorialBackground2, true));	
			gameScene.addToLayer(background, gameScene.getLayer(0));
			
		} else if (stage == 4) {
			// Stage 4 places its sprites at y 370, 75 and 180, on regions 1, 2 and 3.
			final org.andengine.c.f.e tutorialBackground = new TutorialSprite4(this,
					400, 370,
					GameManager.getInstance().backgroundRegion1,
					vertexBufferObjectManager, d.a());
			final org.andengine.c.f.e tutorialBackground2 = new org.andengine.c.f.e(
					400, 75,
					GameManager.getInstance().backgroundRegion2,
					vertexBufferObjectManager, d.a());
			final org.andengine.c.f.e tutorialBackground3 = new org.andengine.c.f.e(
					400, 180,
					GameManager.getInstance().backgroundRegion3,
					vertexBufferObjectManager, d.a());		
			
			gameScene.register(tutorialBackground);
			gameScene.register(tutorialBackground2);
			gameScene.register(tutorialBackground3);
			
			tutorialBackground.d(true);
			tutorialBackground2.d(true);
			tutorialBackground3.d(true);
			
			final ParallaxBackground background = new ParallaxBackground(camera,
					false, maxX);		
			background.setScrollSpeed(3.0f);
			// Stage 4 adds its layers in sprite order, with 0.5f, 1.5f and 0.8f. Unlike stages 1,
			// 5 and 6, it has no negative value and no false flag.
			background.addLayer(new ParallaxLayer(0.5f, tutorialBackground, true));		
			background.addLayer(new ParallaxLayer(1.5f, tutorialBackground2, true));	
			background.addLayer(new ParallaxLayer(0.8f, tutorialBackground3, true));	
			gameScene.addToLayer(background, gameScene.getLayer(0));
		}
		// Stage 5 copies stage 1's regions and layer values and changes only the y positions, to
		// 354, 175 and 325.
		if (stage == 5) {
			gameScene.a(new org.andengine.c.d.a.a_2(
					org.andengine.e.a.c.a_2.a));
			final org.andengine.c.f.e tutorialBackground = new TutorialSprite5(this,
					400, 354,
					GameManager.getInstance().backgroundRegion1,
					vertexBufferObjectManager, d.a());
			final org.andengine.c.f.e tutorialBackground2 = new org.andengine.c.f.e(
					400, 175,
					GameManager.getInstance().backgroundRegion2,
					vertexBufferObjectManager, d.a());
			final org.andengine.c.f.e tutorialBackground3 = new org.andengine.c.f.e(
					400, 325,
					GameManager.getInstance().backgroundRegion3,
					vertexBufferObjectManager, d.a());

			gameScene.register(tutorialBackground);
			gameScene.register(tutorialBackground2);
			gameScene.register(tutorialBackground3);

			tutorialBackground.d(true);
			tutorialBackground2.d(true);
			tutorialBackground3.d(true);

			final ParallaxBackground background = new ParallaxBackground(camera,
					false, maxX);		
			background.setScrollSpeed(3.0f);
			background.addLayer(new ParallaxLayer(0.5f, tutorialBackground, true));
			background.addLayer(new ParallaxLayer(-6f, tutorialBackground3, false));
			background.addLayer(new ParallaxLayer(1.5f, tutorialBackground2, true));				
			gameScene.addToLayer(background, gameScene.getLayer(0));

		}
		if (stage == 6) {
			gameScene.a(new org.andengine.c.d.a.a_2(
					org.andengine.e.a.c.a_2.a));
			// Stage 6 rotates the regions: TutorialSprite6 takes backgroundRegion2, the second
			// sprite region3 and the third region1, at y 391, 202 and 455. The layer values match
			// stages 1 and 5.
			final org.andengine.c.f.e tutorialBackground = new TutorialSprite6(this,
					400, 391,
					GameManager.getInstance().backgroundRegion2,
					vertexBufferObjectManager, d.a());
			final org.andengine.c.f.e tutorialBackground2 = new org.andengine.c.f.e(
					400, 202,
					GameManager.getInstance().backgroundRegion3,
					vertexBufferObjectManager, d.a());
			final org.andengine.c.f.e tutorialBackground3 = new org.andengine.c.f.e(
					400, 455,
					GameManager.getInstance().backgroundRegion1,
					vertexBufferObjectManager, d.a());

			gameScene.register(tutorialBackground);
			gameScene.register(tutorialBackground2);
			gameScene.register(tutorialBackground3);

			tutorialBackground.d(true);
			tutorialBackground2.d(true);
			tutorialBackground3.d(true);
			
			final ParallaxBackground background = new ParallaxBackground(camera,
					false, maxX);		
			background.setScrollSpeed(3.0f);
			background.addLayer(new ParallaxLayer(0.5f, tutorialBackground, true));
			background.addLayer(new ParallaxLayer(-6f, tutorialBackground3, false));
			background.addLayer(new ParallaxLayer(1.5f, tutorialBackground2, true));				
			gameScene.addToLayer(background, gameScene.getLayer(0));
			
		}
		
		if (stage == 7) {
			gameScene.a(new org.andengine.c.d.a.a_2(
					org.andengine.e.a.c.a_2.a));
			// Stages 7, 8 and 9 build two sprites each: the subclass on backgroundRegion2 and a
			// plain sprite on backgroundRegion3. Stage 7 places them at y 480.5 and 239.
			final org.andengine.c.f.e tutorialBackground = new TutorialSprite7(this,
					400, 480.5f,
					GameManager.getInstance().backgroundRegion2,
					vertexBufferObjectManager, d.a());
			final org.andengine.c.f.e tutorialBackground2 = new org.andengine.c.f.e(
					400, 239,
					GameManager.getInstance().backgroundRegion3,
					vertexBufferObjectManager, d.a());
			gameScene.register(tutorialBackground);
			gameScene.register(tutorialBackground2);
			
			tutorialBackground.d(true);
			tutorialBackground2.d(true);		
			
			final ParallaxBackground background = new ParallaxBackground(camera,
					false, maxX);		
			background.setScrollSpeed(3.0f);
			// In stages 7 to 9, the TutorialSprite layer takes -6f with a false flag, and the
			// second sprite takes 1.5f with a true flag.
			background.addLayer(new ParallaxLayer(-6f, tutorialBackground, false));
			background.addLayer(new ParallaxLayer(1.5f, tutorialBackground2, true));				
			gameScene.addToLayer(background, gameScene.getLayer(0));
			
		}
		// Stage 8 differs from stage 7 only in its y positions, 416 and 152.
		if (stage == 8) {
			gameScene.a(new org.andengine.c.d.a.a_2(
					org.andengine.e.a.c.a_2.a));
			final org.andengine.c.f.e tutorialBackground = new TutorialSprite8(this,
					400, 416,
					GameManager.getInstance().backgroundRegion2,
					vertexBufferObjectManager, d.a());
			final org.andengine.c.f.e tutorialBackground2 = new org.andengine.c.f.e(
					400, 152,
					GameManager.getInstance().backgroundRegion3,
					vertexBufferObjectManager, d.a());
			gameScene.register(tutorialBackground);
			gameScene.register(tutorialBackground2);
			
			tutorialBackground.d(true);
			tutorialBackground2.d(true);		
			final ParallaxBackground background = new ParallaxBackground(camera,
					false, maxX);		
			background.setScrollSpeed(3.0f);
			background.addLayer(new ParallaxLayer(-6f, tutorialBackground, false));
			background.addLayer(new ParallaxLayer(1.5f, tutorialBackground2, true));				
			gameScene.addToLayer(background, gameScene.getLayer(0));
		}
		// Stage 9 differs from stage 7 only in the TutorialSprite's y, 490 instead of 480.5.
		if (stage == 9) {
			gameScene.a(new org.andengine.c.d.a.a_2(
					org.andengine.e.a.c.a_2.a));
			final org.andengine.c.f.e tutorialBackground = new TutorialSprite9(this,
					400, 490,
					GameManager.getInstance().backgroundRegion2,
					vertexBufferObjectManager, d.a());
			final org.andengine.c.f.e tutorialBackground2 = new org.andengine.c.f.e(
					400, 239,
					GameManager.getInstance().backgroundRegion3,
					vertexBufferObjectManager, d.a());
			
			gameScene.register(tutorialBackground);
			gameScene.register(tutorialBackground2);
			
			tutorialBackground.d(true);
			tutorialBackground2.d(true);		
			
			final ParallaxBackground background = new ParallaxBackground(camera,
					false, maxX);		
			background.setScrollSpeed(3.0f);
			background.addLayer(new ParallaxLayer(-6f, tutorialBackground, false));
			background.addLayer(new ParallaxLayer(1.5f, tutorialBackground2, true));				
			gameScene.addToLayer(background, gameScene.getLayer(0));
		
		}
		
	}
}
