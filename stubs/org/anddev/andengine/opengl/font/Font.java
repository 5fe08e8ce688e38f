/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface typeface;
	private final float size;
	private final int color;

	public Font(Typeface pTypeface, float pSize, int pColor) {
		typeface = pTypeface;
		size = pSize;
		color = pColor;
	}
}
