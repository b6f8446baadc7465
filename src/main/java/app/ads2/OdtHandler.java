/*
 * Answers a layout event with a reply that carries ODT info under "odt", and leaves the key out
 * when no info exists. With fetchOdtAsync set, it requests the info from ServiceLocator with the
 * session's odtTimeout and replies from the callback. Otherwise it replies at once from the cached
 * odtInfo.
 */
package app.ads2;

import ac.JsonHelper;

public final class OdtHandler implements Handler2 {
    public final AdSession owner;

    public OdtHandler(AdSession adSession) {
        this.owner = adSession;
    }

    @Override
    public final void handle(LayoutEvent message) {
        if (this.owner.fetchOdtAsync) {
            ServiceLocator.getInstance().requestOdt(new Callback() {
                @Override
                public final void accept(Object obj) {
                    OdtInfo info = (OdtInfo) obj;
                    JsonMessage jsonMessage = new JsonMessage();
                    if (info != null) {
                        JsonHelper.put(jsonMessage, "odt", info.toJson());
                    }
                    message.createReply(jsonMessage).send();
                }
            }, this.owner.odtTimeout);
            // Returning here keeps a second, immediate reply from being sent; the callback sends
            // the only reply.
            return;
        }
        OdtInfo info = ServiceLocator.getInstance().odtInfo;
        JsonMessage jsonMessage = new JsonMessage();
        if (info != null) {
            JsonHelper.put(jsonMessage, "odt", info.toJson());
        }
        message.createReply(jsonMessage).send();
    }
}
