/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.input.touch.detector;

/** Declared as a field type only; the game reads swipes itself. */
public abstract class SurfaceGestureDetector {
}
