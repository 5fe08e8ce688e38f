/* Stand-in for the 2D engine (no registry serves this line): written from the game's calls; nothing is drawn. */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Runs about 60 frames a second on the main Looper while started. A frame runs the Runnables
 * queued by runOnUpdateThread, then the engine's update handlers, then the scene.
 */
public class Engine {
	private static final long FRAME_MILLIS = 16;

	/**
	 * Frames run on the Android main thread here, through this Handler, so the queued Runnables,
	 * update handlers and scene share that thread with the UI callbacks; AndEngine's own Engine
	 * runs its updates on a separate update thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Camera camera;
	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Runnable> updateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final SoundManager soundManager = new SoundManager();
	private final MusicManager musicManager = new MusicManager();
	private Scene scene;
	private boolean running;
	private long lastFrameMillis;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float secondsElapsed = (now - lastFrameMillis) / 1000f;
			lastFrameMillis = now;
			onUpdate(secondsElapsed);
			if (running) {
				handler.removeCallbacks(this);
				handler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		camera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!running) {
			running = true;
			lastFrameMillis = SystemClock.uptimeMillis();
			handler.removeCallbacks(frame);
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	private void onUpdate(float pSecondsElapsed) {
		List<Runnable> queued;
		synchronized (updateThreadRunnables) {
			queued = new ArrayList<Runnable>(updateThreadRunnables);
			updateThreadRunnables.clear();
		}
		for (Runnable runnable : queued) {
			runnable.run();
		}
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		Scene current = scene;
		if (current != null && !current.isIgnoreUpdate()) {
			current.onUpdate(pSecondsElapsed);
		}
	}

	/** Hands a touch on the engine's view to the scene, scaled from the view to the camera. */
	public void onTouch(View pView, MotionEvent pEvent) {
		if (scene != null) {
			float x = pEvent.getX() * camera.getWidth() / pView.getWidth();
			float y = pEvent.getY() * camera.getHeight() / pView.getHeight();
			scene.onSceneTouchEvent(new TouchEvent(x, y, pEvent.getActionMasked()));
		}
	}

	/**
	 * The Runnable runs at the start of the next frame on the main thread, not on a separate
	 * update thread as in AndEngine.
	 */
	public void runOnUpdateThread(Runnable pRunnable) {
		synchronized (updateThreadRunnables) {
			updateThreadRunnables.add(pRunnable);
		}
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(Scene pScene) {
		scene = pScene;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}
}
