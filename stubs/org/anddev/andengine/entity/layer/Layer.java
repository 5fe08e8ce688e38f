/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.shape.Shape;

/** The entities of one scene layer, a plain list: an entity added n times is updated n times a frame. */
public class Layer {
	private final List<Shape> entities = new ArrayList<Shape>();

	public void addEntity(Shape pEntity) {
		entities.add(pEntity);
	}

	/** Takes out one occurrence of the entity. */
	public void removeEntity(Shape pEntity) {
		entities.remove(pEntity);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (Shape entity : new ArrayList<Shape>(entities)) {
			entity.onUpdate(pSecondsElapsed);
		}
	}
}
