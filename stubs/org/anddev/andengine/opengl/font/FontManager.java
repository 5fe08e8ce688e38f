/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Holds the loaded fonts. */
public class FontManager {
	private final List<Font> fonts = new ArrayList<Font>();

	public void loadFonts(Font... pFonts) {
		Collections.addAll(fonts, pFonts);
	}
}
