package app.sharing;

import android.content.DialogInterface;

import androidx.appcompat.widget.x_2;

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
        SharingDialog.Companion companion = SharingDialog.Companion;
        SharingPresenter presenter = (SharingPresenter) sharingDialog.presenterDelegate.getValue(sharingDialog, SharingDialog.presenterDelegates[0]);
        // Sharing is requested only when there are URIs. The dialog is closed either way.
        if (!presenter.uris.isEmpty()) {
            presenter.getViewState().shareFiles(presenter.requestKey, presenter.uris);
        }
        presenter.getViewState().close();
        // Collects the extensions of the shared files for the analytics event
        ArrayList extensions = new ArrayList();
        List<String> list = presenter.paths;
        ArrayList arrayList = new ArrayList(ra.l_2.S(list, 10));
        // extensions gets one entry per path in path order, duplicates kept. Two files give a
        // value in the form [x, y].
        for (String str : list) {
            arrayList.add(String.valueOf(extensions.add(MediaFilesKt.getExtension(str))));
        }
        AnalyticsManager analyticsManager = presenter.analytics;
        // The event is logged after the dialog has been told to close.
        x_2.d("file_format", extensions.toString(), analyticsManager, "files_share");
    }

    public SharingDialogClickListener(SharingDialog sharingDialog) {
        this.fragment = sharingDialog;
    }
}
