package bindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of one inflated layout; every field is final and set once by the constructor,
 * and getRoot returns rootView.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout content;

  @NonNull public final EditText input;

  @NonNull public final FloatingActionButton fab;

  @NonNull public final FrameLayout frame;

  @NonNull public final ImageView icon;

  @NonNull public final ImageView image;

  @NonNull public final ProgressBar progress;

  @NonNull public final WebView webView;

  @NonNull public final WebView webView2;

  /**
   * Arguments are positional: rootView and content, icon and image, and webView and webView2 share
   * types, so swapping either pair compiles but binds the wrong view.
   */
  public WebViewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content,
      @NonNull EditText input,
      @NonNull FloatingActionButton fab,
      @NonNull FrameLayout frame,
      @NonNull ImageView icon,
      @NonNull ImageView image,
      @NonNull ProgressBar progress,
      @NonNull WebView webView,
      @NonNull WebView webView2) {
    this.rootView = rootView;
    this.content = content;
    this.input = input;
    this.fab = fab;
    this.frame = frame;
    this.icon = icon;
    this.image = image;
    this.progress = progress;
    this.webView = webView;
    this.webView2 = webView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
