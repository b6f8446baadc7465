/*
 * Handler that requests ODT info with a fresh OdtCallback and timeout -1, without reading the
 * event.
 */
package app.ads2;

import app.ads2.OdtCallback;

public final class SessionStarter implements Handler2 {
    public SessionStarter() {
    }

    @Override
    public final void handle(LayoutEvent message) {
        ServiceLocator.getInstance().requestOdt(new OdtCallback(), -1L);
    }
}
