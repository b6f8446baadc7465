/*
 * Holds a FrameLayout root and a PhotoView from the PhotoView library; getRoot returns the frame,
 * while zooming and panning the image go through photoView.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final PhotoView photoView;

  public PhotoBinding(
      @NonNull FrameLayout rootView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
