/*
 * Runnable that, when run, calls b on its rewarded loader with a new empty p8.b_2.
 */
package ads.scar.loading;

import y8.d_2;

public final class ScarRewardedLoadTask implements Runnable {
    public final d_2 loader;

    public ScarRewardedLoadTask(d_2 loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.b(new p8.b_2() {});
    }
}
