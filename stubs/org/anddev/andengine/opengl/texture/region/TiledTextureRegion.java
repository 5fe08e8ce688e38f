/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.opengl.texture.region;

/** An image cut into equal tiles; a sprite on it is one tile large. */
public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(int pTileWidth, int pTileHeight) {
		super(pTileWidth, pTileHeight);
	}

	public int getTileWidth() {
		return getWidth();
	}

	public int getTileHeight() {
		return getHeight();
	}
}
