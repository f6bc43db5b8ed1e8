package jutils.gui;

@Deprecated
public class GUI {

    /**
     * Wrap a Runnable as an AdvRunnable that runs it and returns null
     */
    public static AdvRunnable advRunnable(Runnable S_run) {
        return sender -> {
            S_run.run();
            return null;
        };
    }

    /**
     * Opaque Processing colour of a 0xRRGGBB value
     */
    public static int coloh(int S_rgb) {
        return 0xFF000000 | S_rgb;
    }
}
