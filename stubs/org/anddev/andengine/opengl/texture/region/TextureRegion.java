/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	private final int width;
	private final int height;

	public TextureRegion(int pWidth, int pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
