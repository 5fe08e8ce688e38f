/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Holds the loaded textures. */
public class TextureManager {
	private final List<Texture> textures = new ArrayList<Texture>();

	public void loadTexture(Texture pTexture) {
		textures.add(pTexture);
	}

	public void loadTextures(Texture... pTextures) {
		Collections.addAll(textures, pTextures);
	}
}
