/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.engine.options.resolutionpolicy;

/** The camera fills the whole view; Engine scales touches to it. */
public class FillResolutionPolicy {
}
