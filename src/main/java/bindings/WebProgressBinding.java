/*
 * Holds a FrameLayout root, a LinearLayout container, a ProgressBar, a Toolbar and a WebView, each
 * set once in the constructor; getRoot returns the FrameLayout.
 */
package bindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class WebProgressBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final LinearLayout container;

  @NonNull public final ProgressBar progress;

  @NonNull public final Toolbar toolbar;

  /**
   * A framework WebView held by reference only; nothing in this class loads pages or links their
   * progress to the ProgressBar.
   */
  @NonNull public final WebView webView;

  public WebProgressBinding(
      @NonNull FrameLayout rootView,
      @NonNull LinearLayout container,
      @NonNull ProgressBar progress,
      @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
