/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.audio.sound;

/** Keeps a play count only: there is no audio device here. */
public class Sound {
	private int playCount;

	public void play() {
		playCount++;
	}
}
