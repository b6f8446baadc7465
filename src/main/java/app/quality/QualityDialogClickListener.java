/*
 * Handles a dialog button click on one of two fragment types, chosen by kind. Kind 0 casts the
 * fragment to QualityFragment and asks its presenter to download the selected quality. Any other
 * kind casts it to SharingDialog and closes it through its presenter's view state.
 */
package app.quality;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.sharing.SharingDialog;

import net.galvivik.helper.feature.sharing.SharingPresenter;

public final class QualityDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Must match the fragment's type: 0 needs a QualityFragment and every other value needs a
     * SharingDialog, or the cast throws ClassCastException.
     */
    public final int kind;

    public final AppCompatDialogFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                QualityFragment qualityFragment = (QualityFragment) fragment;
                QualityFragment.Companion companion = QualityFragment.Companion;
                qualityFragment.getPresenter().downloadSelectedQuality();
                return;
            }
            default: {
                SharingDialog sharingDialog = (SharingDialog) fragment;
                SharingDialog.Companion companion2 = SharingDialog.Companion;
                sharingDialog.getPresenter().getViewState().close();
                return;
            }
        }
    }

    public QualityDialogClickListener(AppCompatDialogFragment appCompatDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = appCompatDialogFragment;
    }
}
