/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation { PORTRAIT }

	private final Camera camera;

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
		camera = pCamera;
	}

	/** No audio device here: sound and music are always allowed. */
	public EngineOptions setNeedsSound(boolean pNeedsSound) {
		return this;
	}

	public EngineOptions setNeedsMusic(boolean pNeedsMusic) {
		return this;
	}

	public Camera getCamera() {
		return camera;
	}
}
