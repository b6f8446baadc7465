/*
 * Forwards each frame's animated value, unboxed from Float, to setAlpha on the owner's d field, so
 * the animator must produce Float values or the cast throws.
 */
package ui.listeners;

import android.animation.ValueAnimator;

import ui.listeners.f_2;
import ui.listeners.p_2;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {

  public final f_2 owner;

  public AlphaAnimationListener(f_2 owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    p_2 delegate = owner;
    float alpha = (Float) animator.getAnimatedValue();
    delegate.d.setAlpha(alpha);
  }

}
