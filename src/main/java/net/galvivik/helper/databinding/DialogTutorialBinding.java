package net.galvivik.helper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of dialog_tutorial: each field is the view with the same id, looked up once in bind().
 */
public final class DialogTutorialBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final BottomNavigationView bottomNavigation;
  @NonNull public final Button btnNext;
  @NonNull public final ImageView ivClose;
  @NonNull public final ConstraintLayout clHome;
  @NonNull public final ConstraintLayout clDownload;
  @NonNull public final ConstraintLayout clFiles;
  @NonNull public final ConstraintLayout clYoutube;
  @NonNull public final ImageView ivFirstDot;
  @NonNull public final ImageView ivSecondDot;
  @NonNull public final ImageView ivThirdDot;
  @NonNull public final ImageView ivFourthDot;

  private DialogTutorialBinding(@NonNull LinearLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.bottomNavigation = view.findViewById(com.example.savefromNew.R.id.bottom_navigation);
    this.btnNext = view.findViewById(com.example.savefromNew.R.id.btn_next);
    this.ivClose = view.findViewById(com.example.savefromNew.R.id.iv_close);
    this.clHome = view.findViewById(com.example.savefromNew.R.id.cl_home);
    this.clDownload = view.findViewById(com.example.savefromNew.R.id.cl_download);
    this.clFiles = view.findViewById(com.example.savefromNew.R.id.cl_files);
    this.clYoutube = view.findViewById(com.example.savefromNew.R.id.cl_youtube);
    this.ivFirstDot = view.findViewById(com.example.savefromNew.R.id.iv_first_dot);
    this.ivSecondDot = view.findViewById(com.example.savefromNew.R.id.iv_second_dot);
    this.ivThirdDot = view.findViewById(com.example.savefromNew.R.id.iv_third_dot);
    this.ivFourthDot = view.findViewById(com.example.savefromNew.R.id.iv_fourth_dot);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialBinding bind(@NonNull View view) {
    return new DialogTutorialBinding((LinearLayout) view, view);
  }
}
