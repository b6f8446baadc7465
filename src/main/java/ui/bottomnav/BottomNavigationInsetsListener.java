package ui.bottomnav;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class BottomNavigationInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

  @Override
  @NonNull
  public final WindowInsetsCompat onApplyWindowInsets(View view,
      @NonNull WindowInsetsCompat insets,
      @NonNull ViewUtils.RelativePadding padding) {

    // Adds the bottom system inset to bottom. The left and right insets go to start and end, swapped
    // in RTL; start and end are passed as the relative start and end.
    padding.bottom += insets.getSystemWindowInsetBottom();
    boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    int leftInset = insets.getSystemWindowInsetLeft();
    int rightInset = insets.getSystemWindowInsetRight();
    padding.start += isRtl ? rightInset : leftInset;
    padding.end += isRtl ? leftInset : rightInset;
    ViewCompat.setPaddingRelative(view,
        padding.start,
        padding.top,
        padding.end,
        padding.bottom
    );
    // The insets are returned as received, so they are not consumed here.
    return insets;
  }

}
