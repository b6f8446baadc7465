package app.theme.view;

import android.widget.RadioGroup;

import com.example.savefromNew.R;

import d1.g_2;

import moxy.PresenterScopeKt;

import nb.m0_2;

import net.galvivik.helper.browser.settings.theme.ChoiceThemePresenter;

import qb.f_2;
import qb.i0_2;

import app.settings4.DarkThemeWriter;

/**
 * Turns the checked radio button into a theme code and has the dialog's presenter store it.
 */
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
        // Any checked id other than the dark or system button is stored as light (0).
        ChoiceThemePresenter choiceThemePresenter = (ChoiceThemePresenter) fragment.presenterDelegate.getValue(fragment, ChoiceThemeDialog.$$delegatedProperties[1]);
        f_2 flow = ci.f_2.i(g_2.i(choiceThemePresenter.themeStore.dataStore, new DarkThemeWriter(theme)), m0_2.b);
        ThemeChangedAction action = new ThemeChangedAction(choiceThemePresenter, theme, null);
        // Started in the presenter's scope, so the write and its follow-up action last only as
        // long as the presenter.
        ci.f_2.k(new i0_2(action, flow), PresenterScopeKt.getPresenterScope(choiceThemePresenter));
    }
}
