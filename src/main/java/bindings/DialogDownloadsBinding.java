package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_downloads, looked up by DownloadsMenuBindingFactory.
 */
public final class DialogDownloadsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView tvOpen;

  @NonNull public final TextView tvPause;

  @NonNull public final TextView tvRemove;

  @NonNull public final TextView tvShare;

  @NonNull public final View vDividerFirst;

  @NonNull public final View vDividerSecond;

  public DialogDownloadsBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView tvOpen,
      @NonNull TextView tvPause,
      @NonNull TextView tvRemove,
      @NonNull TextView tvShare,
      @NonNull View vDividerFirst,
      @NonNull View vDividerSecond) {
    this.rootView = rootView;
    this.tvOpen = tvOpen;
    this.tvPause = tvPause;
    this.tvRemove = tvRemove;
    this.tvShare = tvShare;
    this.vDividerFirst = vDividerFirst;
    this.vDividerSecond = vDividerSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
