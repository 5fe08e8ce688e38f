/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A sprite as large as one tile of its region. */
public class AnimatedSprite extends Sprite {
	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	/** Frames only change what is drawn, and nothing is drawn here. */
	public void animate(long pFrameDurationEach) {
	}
}
