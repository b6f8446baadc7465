/*
 * Moxy view state for ChangeDownloadPathView. Each view method builds a ViewCommand and records it
 * with viewCommands.beforeApply. It then calls the same method on every attached view, and finally
 * calls afterApply. When no view is attached, the method returns right after beforeApply. The
 * command then stays recorded for views that attach later, which replay it through its apply
 * method. Each command's tag and strategy class decide how it is kept. The three display commands
 * use AddToEndSingleStrategy, while the exit command uses OneExecutionStateStrategy so that close
 * is not repeated on every reattach.
 */
package app.downloadpath;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class FileMoveViewStateImpl extends MvpViewState<ChangeDownloadPathView> implements ChangeDownloadPathView {
    @Override
    public final void showPathPicker(final List<String> files) {
        final FileMoveToDialogCommand command = new FileMoveToDialogCommand(files);
        // Recording comes before the view check, so the command is kept even when no view exists
        // yet.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, leaving the command to be applied when a view attaches.
        if (hasNotView()) {
            return;
        }
        // Calls the real view method directly rather than command.apply; both reach the same view
        // method.
        for (final ChangeDownloadPathView obj : this.views) {
            obj.showPathPicker(files);
        }
        // Runs only after every attached view has received the call.
        viewCommands.afterApply(command);
    }

    @Override
    public final void showFreeSpace(final String text) {
        final PhoneStorageTextCommand command = new PhoneStorageTextCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (final ChangeDownloadPathView obj : this.views) {
            obj.showFreeSpace(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void close() {
        // A new command object is built on each call; no state is shared between calls.
        final ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (final ChangeDownloadPathView obj : this.views) {
            obj.close();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showSdcardSize(final String text, final boolean visibility) {
        // The constructor takes visibility before text, the reverse of this method's parameter
        // order.
        final SdcardVisibilityCommand command = new SdcardVisibilityCommand(visibility, text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (final ChangeDownloadPathView obj : this.views) {
            obj.showSdcardSize(text, visibility);
        }
        viewCommands.afterApply(command);
    }

    public final class ExitCommand extends ViewCommand<ChangeDownloadPathView> {
        public ExitCommand() {
            // Tag "exit" with one-time execution, so a view that attaches later does not get close
            // replayed.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(final ChangeDownloadPathView changeDownloadPathView) {
            changeDownloadPathView.close();
        }
    }

    public final class SdcardVisibilityCommand extends ViewCommand<ChangeDownloadPathView> {
        /**
         * Captured at command creation and passed back to showSdcardSize on replay.
         */
        public final String text;
        public final boolean visibility;

        public SdcardVisibilityCommand(final boolean visibility, final String text) {
            // A newer sdcard command replaces the one already recorded, so only the latest text
            // and visibility are replayed.
            super("setSdcardVisibilityAndText", AddToEndSingleStrategy.class);
            this.visibility = visibility;
            this.text = text;
        }

        @Override
        public final void apply(final ChangeDownloadPathView changeDownloadPathView) {
            // Restores the original argument order, text then visibility.
            changeDownloadPathView.showSdcardSize(this.text, this.visibility);
        }
    }

    public final class PhoneStorageTextCommand extends ViewCommand<ChangeDownloadPathView> {
        public final String text;

        public PhoneStorageTextCommand(final String text) {
            // Only the most recent phone storage text is kept for replay.
            super("setPhoneStorageText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public final void apply(final ChangeDownloadPathView changeDownloadPathView) {
            changeDownloadPathView.showFreeSpace(this.text);
        }
    }

    public final class FileMoveToDialogCommand extends ViewCommand<ChangeDownloadPathView> {
        /**
         * The list object itself is stored, not copied, so changes made to it after the call show
         * up on replay.
         */
        public final List<String> files;

        public FileMoveToDialogCommand(final List<String> files) {
            // Each new path picker request replaces the previous recorded one.
            super("showFileMoveToDialog", AddToEndSingleStrategy.class);
            this.files = files;
        }

        @Override
        public final void apply(final ChangeDownloadPathView changeDownloadPathView) {
            changeDownloadPathView.showPathPicker(this.files);
        }
    }
}
