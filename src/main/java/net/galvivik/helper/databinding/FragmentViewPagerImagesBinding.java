package net.galvivik.helper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * View binding of fragment_view_pager_images: each field is the view with the same id, looked up once in bind().
 */
public final class FragmentViewPagerImagesBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final PhotoView imageViewImage;

  private FragmentViewPagerImagesBinding(@NonNull FrameLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.imageViewImage = view.findViewById(com.example.savefromNew.R.id.image_view_image);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerImagesBinding bind(@NonNull View view) {
    return new FragmentViewPagerImagesBinding((FrameLayout) view, view);
  }
}
