package net.galvivik.helper.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of one inflated layout; every field is final and set once by the constructor,
 * and getRoot returns rootView.
 */
public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout content;

  @NonNull public final EditText etUrl;

  @NonNull public final FloatingActionButton fab;

  @NonNull public final FrameLayout flBannerContainer;

  @NonNull public final ImageView ivBack;

  @NonNull public final ImageView ivRefresh;

  @NonNull public final ProgressBar pbPageProgress;

  @NonNull public final WebView wvContent;

  @NonNull public final WebView wvDownloading;

  /**
   * Arguments are positional: rootView and content, ivBack and ivRefresh, and wvContent and
   * wvDownloading share types, so swapping either pair compiles but binds the wrong view.
   */
  public FragmentBrowserBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content,
      @NonNull EditText etUrl,
      @NonNull FloatingActionButton fab,
      @NonNull FrameLayout flBannerContainer,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivRefresh,
      @NonNull ProgressBar pbPageProgress,
      @NonNull WebView wvContent,
      @NonNull WebView wvDownloading) {
    this.rootView = rootView;
    this.content = content;
    this.etUrl = etUrl;
    this.fab = fab;
    this.flBannerContainer = flBannerContainer;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.pbPageProgress = pbPageProgress;
    this.wvContent = wvContent;
    this.wvDownloading = wvDownloading;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds fragment_browser's views by their ids. */
  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View view) {
    return new FragmentBrowserBinding((ConstraintLayout) view, view.findViewById(R.id.cl_content),
        view.findViewById(R.id.et_url), view.findViewById(R.id.fab),
        view.findViewById(R.id.fl_banner_container), view.findViewById(R.id.iv_back),
        view.findViewById(R.id.iv_refresh), view.findViewById(R.id.pb_page_progress),
        view.findViewById(R.id.wv_content), view.findViewById(R.id.wv_downloading));
  }

}
