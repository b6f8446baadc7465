/*
 * Holds final references to a ConstraintLayout root and the BottomNavigationView passed with it,
 * both set once by the constructor and never reassigned.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final BottomNavigationView bottomNav;

  public BottomNavBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
  }

  /**
   * Returns the same ConstraintLayout stored in rootView, typed as a plain View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
