/*
 * Click handler for the subscription prices dialog. Kind 0 shows the agreement dialog and then
 * closes the prices view. Any other kind reads the terms.txt asset line by line into a string and
 * passes it to showRobokassaAgreement. The file is read synchronously inside onClick, on the
 * thread that delivers the click.
 */
package app.subscription;

import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.galvivik.helper.subscription.SubscriptionPricesPresenter;

import text.TextReaders;

import db.Intrinsics;

public final class TermsClickListener implements View.OnClickListener {
    public final int kind;
    public final SubscriptionPricesDialog owner;

    public TermsClickListener(SubscriptionPricesDialog subscriptionPricesDialog, int i11) {
        this.kind = i11;
        this.owner = subscriptionPricesDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 never uses this text. The default branch replaces it only after the whole file
        // has been read.
        String str2 = "";
        switch (this.kind) {
            case 0:
                SubscriptionPricesDialog.Companion companion = SubscriptionPricesDialog.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                SubscriptionPricesPresenter presenter5 = this.owner.getPresenter5();
                ((SubscriptionPricesView) presenter5.getViewState()).showAgreementDialog();
                ((SubscriptionPricesView) presenter5.getViewState()).close();
                return;
            default:
                SubscriptionPricesDialog.Companion companion2 = SubscriptionPricesDialog.Companion;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                SubscriptionPricesPresenter presenter52 = this.owner.getPresenter5();
                SubscriptionPricesView subscriptionPricesView = (SubscriptionPricesView) presenter52.getViewState();
                StringBuilder sb2 = new StringBuilder();
                // Any I/O failure while reading the terms asset leaves the text empty.
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(presenter52.context.getAssets().open("terms.txt")));
                    try {
                        // Each line is handed to the callback built around sb2, which gathers the
                        // text that is later taken from it.
                        TextReaders.forEachLine(bufferedReader, new SubscriptionPricesPresenter$getRobokassaAgreement$1(sb2));
                    } catch (Throwable th) {
                        // On any failure while reading lines, the reader is closed with that
                        // failure as cause and the failure is rethrown. An IOException then lands
                        // in the outer catch, while any other throwable propagates out of onClick.
                        TextReaders.closeFinally(bufferedReader, th);
                        throw th;
                    }
                    // On the success path the reader is closed with no pending failure before the
                    // text is taken from sb2.
                    TextReaders.closeFinally(bufferedReader, null);
                    str2 = sb2.toString();
                    Intrinsics.checkNotNullExpressionValue(str2, "{\n                Buffer\u2026.toString()\n            }");
                } catch (IOException e11) {
                }
                // This runs whether or not the read succeeded, so the agreement is shown either
                // way.
                subscriptionPricesView.showRobokassaAgreement(str2);
                return;
        }
    }
}
