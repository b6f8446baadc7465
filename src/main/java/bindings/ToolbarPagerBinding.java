/*
 * Keeps a FrameLayout root with a Toolbar and a ViewPager2, stored once by the constructor;
 * getRoot returns the FrameLayout, while paging and the toolbar are reached through their own
 * fields.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ToolbarPagerBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final Toolbar toolbar;

  @NonNull public final ViewPager2 viewPager;

  public ToolbarPagerBinding(
      @NonNull FrameLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
