/*
 * Handles a click in the delete dialog by putting the dialog into a deleting state. It then either
 * asks the presenter to delete its file paths or, when there are none, shows the empty state and
 * dismisses through the presenter's view state.
 */
package deletefile;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.example.savefromNew.R;

import net.galvivik.helper.feature.delete.DeleteFilePresenter;


public final class DeleteDialogClickListener implements View.OnClickListener {
    public final Button positiveButton;
    public final Button negativeButton;
    public final AlertDialog dialog;
    public final DeleteFileDialog fragment;

    public DeleteDialogClickListener(Button positiveButton, Button negativeButton, AlertDialog dialog, DeleteFileDialog fragment) {
        this.dialog = dialog;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        get(this.dialog, this.positiveButton, this.negativeButton, this.fragment, view);
    }

    private final void get(AlertDialog dialog, Button positiveButton, Button negativeButton, DeleteFileDialog fragment, View view) {
        // Once deletion starts, a back press or an outside touch can no longer cancel the dialog.
        dialog.setCancelable(false);
        // Either button may be null; a null button is skipped.
        if (positiveButton != null) {
            positiveButton.setVisibility(View.GONE);
        }
        if (negativeButton != null) {
            negativeButton.setVisibility(View.GONE);
        }
        dialog.setTitle(R.string.files_delete_dialog_deleting);
        DeleteFilePresenter presenter = fragment.getPresenter();
        if (!presenter.getFilePaths().isEmpty()) {
            presenter.deleteFiles();
        } else {
            // showEmptyState is sent before dismiss, so attached views receive it while the dialog
            // is still open.
            presenter.getViewState().showEmptyState();
            presenter.getViewState().dismiss();
        }
    }
}
