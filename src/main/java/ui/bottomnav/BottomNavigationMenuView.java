/*
 * Lays out bottom navigation items in one horizontal row. onMeasure gives each visible child a
 * pixel width in childWidths, using either a shifting split that sizes the selected item apart
 * from the rest or an equal split. It then measures each child exactly at that width and reports
 * the sum as its own width. onLayout reads those measured widths back, so it relies on a measure
 * pass having run first.
 */
package ui.bottomnav;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewCompat;

import com.example.savefromNew.R;

import com.google.android.material.navigation.NavigationBarMenuView;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BottomNavigationMenuView extends NavigationBarMenuView {

  /**
   * Pixel sizes are read once from dimension resources at construction; they are the caps and
   * floors used when splitting width between inactive and active items.
   */
  public final int itemMaxWidth;
  public final int itemMinWidth;
  public final int activeItemMaxWidth;
  public final int activeItemMinWidth;
  /**
   * Holds one width per child index and is filled by onMeasure; its length of five bounds the
   * child indices it can hold.
   */
  public int[] childWidths;
  /**
   * Starts false; only when it is true and the shifting rule holds does onMeasure size the
   * selected item apart from the rest.
   */
  public boolean itemHorizontalTranslationEnabled;

  public BottomNavigationMenuView(@NonNull Context context) {
    super(context);

    // Wrap-content with centered gravity keeps the row at its summed item width in the middle of a
    // FrameLayout parent.
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER;
    setLayoutParams(params);

    Resources res = getResources();

    itemMaxWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
    itemMinWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
    activeItemMaxWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
    activeItemMinWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);

    childWidths = new int[5];
  }

  @NonNull
  @Override
  public final BottomNavigationItemConfig createNavigationBarItemView(@NonNull Context context) {
    return new BottomNavigationItemConfig(context);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Places visible children edge to edge at their measured widths and full height; a GONE child
    // takes no space.
    int count = getChildCount();
    int width = right - left;
    int height = bottom - top;
    int used = 0;
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      // In RTL the row grows from the right edge: with width 300 and two 100-pixel children, the
      // first spans 200 to 300 and the second 100 to 200.
      if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
        child.layout(width - used - child.getMeasuredWidth(), 0, width - used, height);
      } else {
        child.layout(used, 0, child.getMeasuredWidth() + used, height);
      }
      used += child.getMeasuredWidth();
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final MenuBuilder menu = getMenu();
    final int width = MeasureSpec.getSize(widthMeasureSpec);
    // Widths are divided by the menu's visible item count, while the loops below walk the view
    // children by index.
    final int visibleCount = menu.getVisibleItems().size();
    final int childCount = getChildCount();
    final int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
    // Every child is measured at exactly the parent's height.
    final int heightSpec =
        MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY);
    final int labelVisibilityMode = getLabelVisibilityMode();
    // Mode -1 shifts only with more than three visible items, mode 0 always shifts
    final boolean shifting =
        labelVisibilityMode == -1 ? visibleCount > 3 : labelVisibilityMode == 0;
    if (shifting && itemHorizontalTranslationEnabled) {
      // The selected position is used directly as a child index.
      final View activeChild = getChildAt(getSelectedItemPosition());
      int activeItemWidth = activeItemMinWidth;
      if (activeChild.getVisibility() != GONE) {
        activeChild.measure(
            MeasureSpec.makeMeasureSpec(activeItemMaxWidth, MeasureSpec.AT_MOST), heightSpec);
        activeItemWidth = Math.max(activeItemWidth, activeChild.getMeasuredWidth());
      }
      // totalActiveWidth holds 1 if the active child is visible and 0 if not, so inactiveCount
      // counts the other visible items.
      final int totalActiveWidth = activeChild.getVisibility() != GONE ? 1 : 0;
      final int inactiveCount = visibleCount - totalActiveWidth;
      // Example: width 402, five visible items, itemMinWidth 56, activeItemMinWidth 96, and the
      // active child measuring 120 under a cap of 168. activeMaxAvailable is 178 and activeWidth
      // is 120. The remaining 282 split four ways gives 70 each, if itemMaxWidth is above 70, with
      // 2 pixels left over.
      final int activeMaxAvailable = width - inactiveCount * itemMinWidth;
      final int activeWidth =
          Math.min(activeMaxAvailable, Math.min(activeItemWidth, activeItemMaxWidth));
      int inactiveMaxAvailable = width - activeWidth;
      // Guards the division when the active item is the only visible one.
      final int minInactiveCount = (inactiveCount == 0) ? 1 : inactiveCount;
      final int inactiveWidth =
          Math.min(inactiveMaxAvailable / minInactiveCount, itemMaxWidth);
      inactiveMaxAvailable -= inactiveWidth * inactiveCount;
      // Update all children' widths
      for (int i = 0; i < childCount; i++) {
        if (getChildAt(i).getVisibility() != GONE) {
          childWidths[i] = (i == getSelectedItemPosition()) ? activeWidth : inactiveWidth;
          // Leftover pixels go one each to the first visible children in index order, whether
          // active or not; in the example above, children 0 and 1 each get one extra.
          if (inactiveMaxAvailable > 0) {
            childWidths[i]++;
            inactiveMaxAvailable--;
          }
        } else {
          childWidths[i] = 0;
        }
      }
    } else {
      // Equal split capped at activeItemMaxWidth: width 302 over three items gives 100 each, plus
      // one extra for the first two. Each child gets at most one extra pixel, so with width 600
      // and a cap of 168 each gets 169 and the remaining 93 pixels stay unused.
      final int divisor = visibleCount == 0 ? 1 : visibleCount;
      final int childWidth = Math.min(width / divisor, activeItemMaxWidth);
      int extra = width - childWidth * visibleCount;
      for (int i = 0; i < childCount; i++) {
        if (getChildAt(i).getVisibility() != GONE) {
          childWidths[i] = childWidth;
          if (extra > 0) {
            childWidths[i]++;
            extra--;
          }
        } else {
          childWidths[i] = 0;
        }
      }
    }
    int totalWidth = 0;
    for (int i = 0; i < childCount; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      child.measure(
          MeasureSpec.makeMeasureSpec(childWidths[i], MeasureSpec.EXACTLY), heightSpec);
      child.getLayoutParams().width = child.getMeasuredWidth();
      totalWidth += child.getMeasuredWidth();
    }
    // The reported width is the sum of the children's exact widths, whatever the incoming width
    // spec says; the height follows the parent's height spec.
    setMeasuredDimension(
        resolveSizeAndState(
            totalWidth, MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY), 0),
        resolveSizeAndState(parentHeight, heightMeasureSpec, 0));
  }

  /**
   * Only stores the flag; onMeasure reads it on the next measure pass.
   */
  public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
    this.itemHorizontalTranslationEnabled = itemHorizontalTranslationEnabled;
  }

}
