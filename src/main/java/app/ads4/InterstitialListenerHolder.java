/*
 * Creates one interstitial ad listener at construction and always returns that same instance to
 * callers.
 */
package app.ads4;

import com.google.android.gms.ads.AdListener;

public final class InterstitialListenerHolder {
  public InterstitialListener listener;

  public InterstitialListenerHolder() {
    listener = new InterstitialListener();
  }

  public final InterstitialListener getListener() {
    return listener;
  }

  public final class InterstitialListener extends AdListener {
  }
}
