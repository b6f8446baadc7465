package ui.bottomnav;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import v3.p_2;

public final class BottomNavigationInsetsListener implements p_2.b_2 {

  @Override
  @NonNull
  public final WindowInsetsCompat a(View view,
      @NonNull WindowInsetsCompat insets,
      @NonNull p_2.c_2 padding) {

    // Adds the bottom system inset to d. The left and right insets go to a and c, swapped in RTL;
    // a and c are passed as start and end.
    padding.d += insets.getSystemWindowInsetBottom();
    boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    int leftInset = insets.getSystemWindowInsetLeft();
    int rightInset = insets.getSystemWindowInsetRight();
    padding.a += isRtl ? rightInset : leftInset;
    padding.c += isRtl ? leftInset : rightInset;
    ViewCompat.setPaddingRelative(view,
        padding.a,
        padding.b,
        padding.c,
        padding.d
    );
    // The insets are returned as received, so they are not consumed here.
    return insets;
  }

}
