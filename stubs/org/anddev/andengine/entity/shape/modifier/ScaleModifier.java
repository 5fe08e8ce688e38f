/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.entity.shape.modifier;

/** Moves a shape's scale from one value to another over its duration. */
public class ScaleModifier {
	private final float duration;
	private final float fromScale;
	private final float toScale;
	private float secondsElapsed;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		duration = pDuration;
		fromScale = pFromScale;
		toScale = pToScale;
	}

	/** Advances the time and gives the scale for it. */
	public float onUpdate(float pSecondsElapsed) {
		secondsElapsed = Math.min(duration, secondsElapsed + pSecondsElapsed);
		return fromScale + (toScale - fromScale) * secondsElapsed / duration;
	}

	public boolean isFinished() {
		return secondsElapsed >= duration;
	}
}
