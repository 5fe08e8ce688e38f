/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Position, size, scale about the centre, rotation, velocity, visibility and scale modifiers. Each
 * update moves it by its velocities per second and runs all its modifiers; the oldest one still
 * running sets the scale, and each is dropped when its time is up.
 */
public abstract class Shape {
	private float x;
	private float y;
	private final float width;
	private final float height;
	private float scaleX = 1;
	private float scaleY = 1;
	private float rotation;
	private float velocityX;
	private float velocityY;
	private float angularVelocity;
	private boolean visible = true;
	private final List<ScaleModifier> shapeModifiers = new ArrayList<ScaleModifier>();

	protected Shape(float pX, float pY, float pWidth, float pHeight) {
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public void setScale(float pScale) {
		setScale(pScale, pScale);
	}

	public void setScale(float pScaleX, float pScaleY) {
		scaleX = pScaleX;
		scaleY = pScaleY;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setRotation(float pRotation) {
		rotation = pRotation;
	}

	public void setVelocity(float pVelocityX, float pVelocityY) {
		velocityX = pVelocityX;
		velocityY = pVelocityY;
	}

	public void setAngularVelocity(float pAngularVelocity) {
		angularVelocity = pAngularVelocity;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean pVisible) {
		visible = pVisible;
	}

	public void addShapeModifier(ScaleModifier pShapeModifier) {
		shapeModifiers.add(pShapeModifier);
	}

	/** Whether the scaled boxes overlap, visible or not; false for null. */
	public boolean collidesWith(Shape pOther) {
		return pOther != null
				&& Math.abs(centreX() - pOther.centreX()) * 2 < width * scaleX + pOther.width * pOther.scaleX
				&& Math.abs(centreY() - pOther.centreY()) * 2 < height * scaleY + pOther.height * pOther.scaleY;
	}

	/** Whether a scene point lies in the scaled box, visible or not. */
	public boolean contains(float pX, float pY) {
		return Math.abs(pX - centreX()) * 2 <= width * scaleX && Math.abs(pY - centreY()) * 2 <= height * scaleY;
	}

	private float centreX() {
		return x + width / 2;
	}

	private float centreY() {
		return y + height / 2;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	public void onUpdate(float pSecondsElapsed) {
		x += velocityX * pSecondsElapsed;
		y += velocityY * pSecondsElapsed;
		rotation += angularVelocity * pSecondsElapsed;
		boolean scaled = false;
		for (Iterator<ScaleModifier> it = shapeModifiers.iterator(); it.hasNext();) {
			ScaleModifier modifier = it.next();
			float scale = modifier.onUpdate(pSecondsElapsed);
			if (!scaled) {
				setScale(scale);
				scaled = true;
			}
			if (modifier.isFinished()) {
				it.remove();
			}
		}
	}
}
