package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_quality_divider: the line between two variants, an ImageView root.
 */
public final class DividerBinding implements ViewBinding {
  @NonNull public final ImageView rootView;

  public DividerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
