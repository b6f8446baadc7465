/*
 * Handles the sharing dialog's confirm click. If the presenter holds any URIs it shares them under
 * the presenter's request key, and in every case it then closes the dialog. It then logs a
 * files_share analytics event whose file_format value lists the extension of each shared path.
 */
package app.sharing;

import android.content.DialogInterface;


import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsManager;

import app.extensions.MediaFilesKt;

import net.galvivik.helper.feature.sharing.SharingPresenter;

public final class SharingDialogClickListener implements DialogInterface.OnClickListener {
    public final SharingDialog fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SharingDialog sharingDialog = this.fragment;
        SharingPresenter presenter = sharingDialog.getPresenter();
        // An empty URI list skips sharing, but the dialog is still closed and the event is still
        // logged.
        if (!presenter.getUris().isEmpty()) {
            presenter.getViewState().shareFiles(presenter.getRequestKey(), presenter.getUris());
        }
        presenter.getViewState().close();
        // Collects the extensions of the shared files for the analytics event
        ArrayList extensions = new ArrayList();
        List<String> list = presenter.getPaths();
        ArrayList arrayList = new ArrayList(list.size());
        for (String str : list) {
            arrayList.add(String.valueOf(extensions.add(MediaFilesKt.getExtension(str))));
        }
        AnalyticsManager analyticsManager = presenter.getAnalytics();
        // The value is the list's toString; for example, if the extensions come back as mp4 and
        // jpg, file_format is "[mp4, jpg]".
        analyticsManager.logEvent("files_share", java.util.Collections.singletonMap("file_format", extensions.toString()));
    }

    public SharingDialogClickListener(SharingDialog sharingDialog) {
        this.fragment = sharingDialog;
    }
}
