package net.galvivik.helper.feature.player.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_player: each field is the view with the same id, looked up once in bind().
 */
public final class DialogPlayerBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView tvShare;
  @NonNull public final TextView tvSpeed;
  @NonNull public final TextView tvRemoveFromQueue;
  @NonNull public final LinearLayout llBackgroundListening;
  @NonNull public final CheckBox cbBackgroundListening;

  private DialogPlayerBinding(@NonNull LinearLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.tvShare = view.findViewById(com.example.savefromNew.R.id.tv_share);
    this.tvSpeed = view.findViewById(com.example.savefromNew.R.id.tv_speed);
    this.tvRemoveFromQueue = view.findViewById(com.example.savefromNew.R.id.tv_remove_from_queue);
    this.llBackgroundListening = view.findViewById(com.example.savefromNew.R.id.ll_background_listening);
    this.cbBackgroundListening = view.findViewById(com.example.savefromNew.R.id.cb_background_listening);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerBinding bind(@NonNull View view) {
    return new DialogPlayerBinding((LinearLayout) view, view);
  }
}
