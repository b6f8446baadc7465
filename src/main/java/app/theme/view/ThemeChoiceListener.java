/*
 * Turns the theme radio group's checked id into a number and passes it to the dialog presenter's
 * onThemeSelected.
 */
package app.theme.view;

import android.widget.RadioGroup;

import com.example.savefromNew.R;


public final class ThemeChoiceListener implements RadioGroup.OnCheckedChangeListener {
    public final ChoiceThemeDialog fragment;

    public ThemeChoiceListener(ChoiceThemeDialog choiceThemeDialog) {
        this.fragment = choiceThemeDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ChoiceThemeDialog fragment = this.fragment;
        // light = 0, dark = 1, system = 2
        int theme = checkedId != R.id.rb_dark_theme ? checkedId != R.id.rb_system_theme ? 0 : 2 : 1;
        fragment.getPresenter().onThemeSelected(theme);
    }
}
