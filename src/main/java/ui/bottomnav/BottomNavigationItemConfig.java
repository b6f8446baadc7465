/*
 * Supplies the item layout and default margin resources that the inherited NavigationBarItemView
 * uses to build one bottom navigation item. All other item behavior comes from the superclass, and
 * BottomNavigationMenuView creates one of these per menu item.
 */
package ui.bottomnav;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.example.savefromNew.R;

import com.google.android.material.navigation.NavigationBarItemView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BottomNavigationItemConfig extends NavigationBarItemView {

  public BottomNavigationItemConfig(@NonNull Context context) {
    super(context);
  }

  @Override
  @LayoutRes
  public int getItemLayoutResId() {
    return R.layout.design_bottom_navigation_item;
  }

  @Override
  @DimenRes
  public int getItemDefaultMarginResId() {
    return R.dimen.design_bottom_navigation_margin;
  }

}
