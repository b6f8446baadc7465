package net.galvivik.helper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_choice_theme: each field is the view with the same id, looked up once in bind().
 */
public final class DialogChoiceThemeBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final Button btnApply;
  @NonNull public final RadioGroup rgAppTheme;
  @NonNull public final RadioButton rbSystemTheme;
  @NonNull public final RadioButton rbDarkTheme;
  @NonNull public final RadioButton rbLightTheme;

  private DialogChoiceThemeBinding(@NonNull LinearLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.btnApply = view.findViewById(com.example.savefromNew.R.id.btn_apply);
    this.rgAppTheme = view.findViewById(com.example.savefromNew.R.id.rg_app_theme);
    this.rbSystemTheme = view.findViewById(com.example.savefromNew.R.id.rb_system_theme);
    this.rbDarkTheme = view.findViewById(com.example.savefromNew.R.id.rb_dark_theme);
    this.rbLightTheme = view.findViewById(com.example.savefromNew.R.id.rb_light_theme);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceThemeBinding bind(@NonNull View view) {
    return new DialogChoiceThemeBinding((LinearLayout) view, view);
  }
}
