package net.galvivik.helper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of activity_images: each field is the view with the same id, looked up once in bind().
 */
public final class ActivityImagesBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final ViewPager2 viewPagerImages;

  private ActivityImagesBinding(@NonNull LinearLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.toolbar = view.findViewById(com.example.savefromNew.R.id.toolbar);
    this.viewPagerImages = view.findViewById(com.example.savefromNew.R.id.view_pager_images);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesBinding bind(@NonNull View view) {
    return new ActivityImagesBinding((LinearLayout) view, view);
  }
}
