/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Calls its callback each time its interval has passed; once only unless it repeats. */
public class TimerHandler implements IUpdateHandler {
	private final float timerSeconds;
	private final boolean autoReset;
	private final ITimerCallback callback;
	private float secondsElapsed;
	private boolean done;

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		timerSeconds = pTimerSeconds;
		autoReset = pAutoReset;
		callback = pTimerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		secondsElapsed += pSecondsElapsed;
		while (!done && secondsElapsed >= timerSeconds) {
			secondsElapsed -= timerSeconds;
			done = !autoReset;
			callback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		secondsElapsed = 0;
		done = false;
	}
}
