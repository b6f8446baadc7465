/*
 * Runnable that, when run, calls b on its interstitial loader with a new empty p8.b_2.
 */
package ads.scar.loading;

public final class ScarInterstitialLoadTask implements Runnable {
    public final y8.b_2 loader;

    public ScarInterstitialLoadTask(y8.b_2 loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.b(new p8.b_2() {});
    }
}
