/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.input.touch;

/** A touch in scene coordinates, with MotionEvent's action codes. */
public class TouchEvent {
	private final float x;
	private final float y;
	private final int action;

	public TouchEvent(float pX, float pY, int pAction) {
		x = pX;
		y = pY;
		action = pAction;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getAction() {
		return action;
	}
}
