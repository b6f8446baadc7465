package net.galvivik.helper.feature.player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_play_list: each field is the view with the same id, looked up once in bind().
 */
public final class FragmentPlayListBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final ConstraintLayout clBehaviorRoot;
  @NonNull public final RecyclerView rvPlayList;
  @NonNull public final TextView tvNextTrackTitle;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final ImageView ivClose;

  private FragmentPlayListBinding(@NonNull CoordinatorLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.clBehaviorRoot = view.findViewById(com.example.savefromNew.R.id.cl_behavior_root);
    this.rvPlayList = view.findViewById(com.example.savefromNew.R.id.rv_play_list);
    this.tvNextTrackTitle = view.findViewById(com.example.savefromNew.R.id.tv_next_track_title);
    this.progressBar = view.findViewById(com.example.savefromNew.R.id.progress_bar);
    this.ivClose = view.findViewById(com.example.savefromNew.R.id.iv_close);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayListBinding bind(@NonNull View view) {
    return new FragmentPlayListBinding((CoordinatorLayout) view, view);
  }
}
