/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.opengl.texture;

/** The space that regions are placed on; nothing is uploaded here. */
public class Texture {
	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}
}
