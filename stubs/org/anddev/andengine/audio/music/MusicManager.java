/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.audio.music;

/** Holds nothing: there is no audio device here. */
public class MusicManager {
}
