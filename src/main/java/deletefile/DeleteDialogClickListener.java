package deletefile;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.example.savefromNew.R;

import moxy.PresenterScopeKt;

import nb.m0_2;

import net.galvivik.helper.feature.delete.DeleteFilePresenter;

import qb.i0_2;
import qb.o0_2;
import qb.p_2;

public final class DeleteDialogClickListener implements View.OnClickListener {
    public final Button positiveButton;
    public final Button negativeButton;
    public final AlertDialog dialog;
    public final DeleteFileFragment fragment;

    public DeleteDialogClickListener(Button positiveButton, Button negativeButton, AlertDialog dialog, DeleteFileFragment fragment) {
        this.dialog = dialog;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        get(this.dialog, this.positiveButton, this.negativeButton, this.fragment, view);
    }

    /**
     * Locks the dialog before deleting: it can no longer be cancelled, both buttons are hidden and
     * the title changes. With no paths to delete, the presenter shows an error and exits instead.
     */
    private final void get(AlertDialog dialog, Button positiveButton, Button negativeButton, DeleteFileFragment fragment, View view) {
        dialog.setCancelable(false);
        if (positiveButton != null) {
            positiveButton.setVisibility(View.GONE);
        }
        if (negativeButton != null) {
            negativeButton.setVisibility(View.GONE);
        }
        dialog.setTitle(R.string.files_delete_dialog_deleting);
        DeleteFilePresenter presenter = fragment.presenterDelegate.getValue(fragment, DeleteFileFragment.delegatedProperties[1]);
        if (!presenter.filePaths.isEmpty()) {
            // The flow is launched in the presenter's scope, so its lifetime follows the
            // presenter, not this dialog.
            ci.f_2.k(
                    new i0_2(new ClickDeleteCollectorLambda(presenter, null),
                            new p_2(new ClickDeleteFinishLambda(presenter, null),
                                    ci.f_2.i(new o0_2<>(new ClickDeleteProgressLambda(presenter, null)), m0_2.b))),
                    PresenterScopeKt.getPresenterScope(presenter));
        } else {
            presenter.getViewState().showError();
            presenter.getViewState().exit();
        }
    }
}
