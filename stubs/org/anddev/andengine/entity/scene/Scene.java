/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Updates its handlers, then its layers' entities. A touch goes to the registered touch areas that
 * contain it, in the order they were registered, until one takes it; else to the scene's listener.
 */
public class Scene {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final Layer[] layers;
	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Shape> touchAreas = new ArrayList<Shape>();
	private IOnSceneTouchListener onSceneTouchListener;
	private AutoParallaxBackground background;
	private boolean ignoreUpdate;

	public Scene(int pLayerCount) {
		layers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			layers[i] = new Layer();
		}
	}

	public Layer getTopLayer() {
		return layers[layers.length - 1];
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void registerTouchArea(Shape pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		onSceneTouchListener = pListener;
	}

	public void setBackground(AutoParallaxBackground pBackground) {
		background = pBackground;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		ignoreUpdate = pIgnoreUpdate;
	}

	public boolean isIgnoreUpdate() {
		return ignoreUpdate;
	}

	/** The game replaces the scene right after; the update handlers' own reset() is not called. */
	public void reset() {
	}

	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (Layer layer : layers) {
			layer.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		for (Shape area : new ArrayList<Shape>(touchAreas)) {
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
				return true;
			}
		}
		return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
