/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.audio.music;

/** Keeps its state only: there is no audio device here. */
public class Music {
	private boolean playing;
	private boolean looping;

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void setLooping(boolean pLooping) {
		looping = pLooping;
	}
}
