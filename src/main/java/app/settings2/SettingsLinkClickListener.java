/*
 * Handles a dialog button press by telling the home presenter's view state to show the browser at
 * the URL captured at construction, whichever button was pressed.
 */
package app.settings2;

import android.content.DialogInterface;

import net.galvivik.helper.browser.home.HomePresenter;

public final class SettingsLinkClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final String url;

    public SettingsLinkClickListener(HomeFragment homeFragment, String str) {
        this.fragment = homeFragment;
        this.url = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        HomeFragment homeFragment = this.fragment;
        String str = this.url;
        // The cast relies on the presenter's view state implementing HomeView.
        HomePresenter presenter18 = homeFragment.getPresenter();
        ((HomeView) presenter18.getViewState()).showBrowser(str);
    }
}
