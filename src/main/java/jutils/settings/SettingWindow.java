/*
 * Opens a settings window as its own Processing sketch and hands the caller the window once it is
 * ready. createFuture stores a future under a key, launches the sketch with that key as its
 * argument, and setup completes that future after building the SettingScreen. create blocks until
 * then. Each frame redraws the screen and resizes the window to fit it, and mouse and key events
 * are passed on to the screen.
 */
package jutils.settings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import jutils.settings.screen.SettingScreen;

import processing.core.PApplet;

public class SettingWindow extends PApplet{
	private static int pID = 0;
	/**
	 * Links each launched sketch to its future by the argument string "p" plus the counter; setup
	 * looks the entry up through args[0].
	 */
	private static final Map<String, CompletableFuture<SettingWindow>> completableFutureMap = new HashMap<>();
	private CompletableFuture<SettingWindow> myFuture;

	public SettingScreen screen;

	public static CompletableFuture<SettingWindow> createFuture() {
		final CompletableFuture<SettingWindow> future = new CompletableFuture<>();
		// The entry must be stored before launching, or setup could look up a key that is not
		// there yet.
		completableFutureMap.put("p" + pID, future);
		PApplet.main(SettingWindow.class.getName(), new String[]{"p" + pID});
		// The counter rises only after the key was built, so the next window gets a new key.
		pID++;
		return future;
	}

	public static SettingWindow create() {
		try {
			return createFuture().get();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void settings() {
		size(100, 100);
	}

	@Override
	public void setup() {
		myFuture = completableFutureMap.get(args[0]);
		screen = new SettingScreen(this);
		myFuture.complete(this);
	}

	@Override
	public void draw() {
		background(255);
		screen.render();
		// The window height follows lastY, the bottom of the last added row, so it grows as
		// settings are added.
		surface.setSize(screen.width, screen.lastY);
	}

	@Override
	public void mousePressed() {
		screen.mousePressed();
	}

	@Override
	public void mouseReleased() {
		screen.mouseReleased();
	}

	@Override
	public void keyPressed() {
		screen.keyPressed();
	}

	@Override
	public void keyReleased() {
		screen.keyReleased();
	}
}
