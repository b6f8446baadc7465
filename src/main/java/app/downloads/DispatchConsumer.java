/*
 * Turns one callback type into two error reactions, chosen by kind. Kind 0 sets a
 * DownloadGateway's status to ERROR, and every other kind asks an UpdatePresenter's view to show
 * an error. The owner's type must match the kind, because accept casts it each time.
 */
package app.downloads;

import db.Intrinsics;

import download.DownloadStatus;

import net.galvivik.helper.feature.update.UpdatePresenter;

import update.UpdateView;

import transfers.DownloadError;

import callbacks.Callback;

public final class DispatchConsumer implements Callback {
    public final int kind;
    public final Object owner;

    public DispatchConsumer(Object obj, int i11) {
        this.kind = i11;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // If kind 0 was paired with any owner other than a DownloadGateway, this cast
                // throws ClassCastException. The DownloadError itself is only null-checked and is
                // otherwise ignored.
                DownloadGateway this$0 = (DownloadGateway) this.owner;
                DownloadError it = (DownloadError) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                this$0.setStatus(DownloadStatus.ERROR);
                return;
            default:
                UpdatePresenter this$02 = (UpdatePresenter) this.owner;
                DownloadError it2 = (DownloadError) obj;
                String str = UpdatePresenter.tag;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                ((UpdateView) this$02.getViewState()).showError();
                return;
        }
    }
}
