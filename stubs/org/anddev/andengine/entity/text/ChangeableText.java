/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/** A text that can be changed; it takes no room, as nothing is drawn. */
public class ChangeableText extends Shape {
	private String text;

	public ChangeableText(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign, int pCharactersMaximum) {
		super(pX, pY, 0, 0);
		text = pText;
	}

	public void setText(String pText) {
		text = pText;
	}
}
