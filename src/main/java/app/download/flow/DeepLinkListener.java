/*
 * Logs a "deeplinkSuccess" event with a null second argument on the shared DownloadPresenter each
 * time a DEEP_LINK navigation event arrives; other event kinds are ignored.
 */
package app.download.flow;

import navigation.NavigationListener;

public final class DeepLinkListener implements NavigationListener {
    public final DownloadPresenter presenter;

    public DeepLinkListener(DownloadPresenter downloadPresenter) {
        this.presenter = downloadPresenter;
    }

    @Override // navigation.NavigationListener
    public final void onNavigationEvent(NavigationEvent navigationEvent) {
        if (navigationEvent == NavigationEvent.DEEP_LINK) {
            this.presenter.logEvent("deeplinkSuccess", null);
        }
    }
}
