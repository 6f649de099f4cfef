/*
 * Draws a list of ParallaxLayers each frame using two running offsets. offsetX grows by
 * scrollSpeed each second. If followCamera is set, offsetY follows changes in camera.n() scaled by
 * followFactor. Layers flagged alternateOffset use offsetY and the rest use offsetX, and maxX is
 * passed to each as the drawing limit.
 */
package com.velveria.constructioncity.game;

import java.util.ArrayList;

import org.andengine.b.a.b;

public class ParallaxBackground extends org.andengine.c.a_2 {
	protected float offsetX;
	protected float offsetY;
	protected float scrollSpeed;
	/**
	 * addLayer() keeps count in step with the layers list, and the draw loop stops at count.
	 */
	private int count;
	private final ArrayList<ParallaxLayer> layers = new ArrayList<ParallaxLayer>();
	protected float followFactor = 0.2f;

	private float maxX = 0;
	private boolean followCamera = false;
	private b camera;
	private float lastCameraY;
	private float delta;

	public ParallaxBackground() {
	}

	public ParallaxBackground(b camera, boolean followCamera, int maxX) {
		this.camera = camera;
		this.followCamera = followCamera;
		this.maxX = maxX;
		// The starting value is read here, so the first update sees no change. The no-argument
		// constructor leaves camera null, but followCamera stays false, so update never reads it.
		lastCameraY = camera.n();
	}

	public void setScrollSpeed(float speed) {
		scrollSpeed = speed;
	}

	@Override
	public void b(org.andengine.opengl.util.e pGLState, b pCamera) {
		super.a_(pGLState, pCamera);
		float offsetX = this.offsetX, offsetY = this.offsetY;
		final ArrayList<ParallaxLayer> layers = this.layers;
		for (int i = 0; i < count; i++) {
			if (layers.get(i).alternateOffset) {
				layers.get(i).draw(pGLState, pCamera, offsetY, maxX);
			} else {
				layers.get(i).draw(pGLState, pCamera, offsetX, maxX);
			}
		}
	}

	@Override
	protected void a(float pSecondsElapsed) {
		if (followCamera && lastCameraY != camera.n()) {
			// With lastCameraY 300 and n() 250, delta is 50 and offsetY rises by 10 at factor 0.2.
			delta = lastCameraY - camera.n();
			lastCameraY = camera.n();
			offsetY += (delta * followFactor);
			delta = 0;
		}
		// If scrollSpeed stays 0, offsetX stays 0.
		offsetX += scrollSpeed * pSecondsElapsed;
		super.a(pSecondsElapsed);
	}

	public void addLayer(ParallaxLayer parallaxLayer) {
		layers.add(parallaxLayer);
		count++;
	}
}
