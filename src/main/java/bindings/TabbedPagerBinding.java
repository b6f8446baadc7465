/*
 * Holds the views of a layout rooted at a ConstraintLayout: a nested ConstraintLayout, a
 * FrameLayout, a Material TabLayout, a Toolbar and a ViewPager2, all final and set by the
 * constructor; getRoot returns the outer layout.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout content;

  @NonNull public final FrameLayout frame;

  /**
   * This class does not link tabs to viewPager, so tab selection and page changes stay independent
   * unless callers connect them.
   */
  @NonNull public final TabLayout tabs;

  @NonNull public final Toolbar toolbar;

  @NonNull public final ViewPager2 viewPager;

  public TabbedPagerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content,
      @NonNull FrameLayout frame,
      @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.frame = frame;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
