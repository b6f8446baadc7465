/*
 * Pairs a final integer mode with a fullscreen flag; the shared FULL value uses mode 1 and HALF
 * uses mode 0, and both are fullscreen.
 */
package app.ads2;

public final class DisplayMode {
    public final int mode;
    public final boolean fullscreen;
    public static DisplayMode FULL = new DisplayMode(1, true);
    public static DisplayMode HALF = new DisplayMode(0, true);

    public DisplayMode(int mode, boolean fullscreen) {
        this.mode = mode;
        this.fullscreen = fullscreen;
    }
}
