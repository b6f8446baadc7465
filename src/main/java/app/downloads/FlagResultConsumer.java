/*
 * Copies the value from each FlagResult into one of two fields of a DownloadGateway, chosen by a
 * flag fixed at construction.
 */
package app.downloads;

import transfers.FlagResult;

import db.Intrinsics;

import callbacks.Callback;

public final class FlagResultConsumer implements Callback {
    public final boolean flag;
    public final DownloadGateway target;

    public FlagResultConsumer(boolean flag, DownloadGateway DownloadGateway) {
        this.flag = flag;
        this.target = DownloadGateway;
    }

    @Override
    public final void accept(Object obj) {
        boolean z = this.flag;
        DownloadGateway this$0 = this.target;
        FlagResult it = (FlagResult) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // True writes flaggedValue and false writes unflaggedValue. Each later result overwrites
        // the earlier one in the same field.
        if (z) {
            this$0.flaggedValue = it.value;
        } else {
            this$0.unflaggedValue = it.value;
        }
    }
}
