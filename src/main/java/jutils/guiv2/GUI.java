package jutils.guiv2;

public class GUI {

	/**
	 * Wraps a Runnable as an AdvRunnable that runs it and returns null.
	 * @param S_run the method to run
	 */
	public static AdvRunnable advRunnable(Runnable S_run) {
		return element -> {
			S_run.run();
			return null;
		};
	}

	/**
	 * The opaque Processing colour of a 0xRRGGBB value.
	 * @param S_rgb the colour as 0xRRGGBB
	 */
	public static int coloh(int S_rgb) {
		return 0xFF000000 | S_rgb;
	}

}
