/*
 * Buffers and forwards DialogView calls for the onboarding screen using Moxy. Each public method
 * wraps its arguments in a command, records it with viewCommands.beforeApply, forwards the call to
 * every attached view and then reports it through afterApply. When no view is attached, the method
 * returns after recording, so the stored command is replayed once a view attaches. The exit and
 * openMain commands use OneExecutionStateStrategy and are delivered once. Page image and page info
 * use AddToEndSingleStrategy, so only the newest of each is kept.
 */
package app.onboarding.view;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class OnboardingViewState extends MvpViewState<DialogView> implements DialogView {

    public final class ExitCommand extends ViewCommand<DialogView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DialogView mvpView) {
            mvpView.close();
        }
    }

    public final class OpenMainCommand extends ViewCommand<DialogView> {
        public OpenMainCommand() {
            super("openMain", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DialogView mvpView) {
            mvpView.showEmptyState();
        }
    }

    /**
     * Kept under the tag updatePageImage, so a reattached view gets only the last image value
     * rather than every earlier one.
     */
    public final class UpdatePageImageCommand extends ViewCommand<DialogView> {
        /**
         * Passed unchanged to setSelectedSort; the onboarding switch listener sends a drawable
         * resource id here.
         */
        public final int pageIndex;

        public UpdatePageImageCommand(int pageIndex) {
            super("updatePageImage", AddToEndSingleStrategy.class);
            this.pageIndex = pageIndex;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DialogView mvpView) {
            mvpView.setSelectedSort(this.pageIndex);
        }
    }

    /**
     * Holds all four page fields in one command, so a replay restores the title, description,
     * number and last-page flag together.
     */
    public final class UpdatePageInfoCommand extends ViewCommand<DialogView> {
        public final String description;
        public final boolean isLastPage;
        public final String number;
        public final String title;

        public UpdatePageInfoCommand(String title, String description, String number, boolean isLastPage) {
            super("updatePageInfo", AddToEndSingleStrategy.class);
            this.title = title;
            this.description = description;
            this.number = number;
            this.isLastPage = isLastPage;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DialogView mvpView) {
            mvpView.showDialog(this.title, this.description, this.number, this.isLastPage);
        }
    }

    @Override // app.onboarding.view.DialogView
    public final void close() {
        ExitCommand exitCommand = new ExitCommand();
        // Recording happens before the view check, so a call made while no view is attached is not
        // lost.
        this.viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }
        for (DialogView dialogView : this.views) {
            dialogView.close();
        }
        // Reached only after delivery to the attached views; for this one-execution command it
        // lets the strategy drop it, so it does not replay on the next attach.
        this.viewCommands.afterApply(exitCommand);
    }

    @Override // app.onboarding.view.DialogView
    public final void setSelectedSort(int pageIndex) {
        UpdatePageImageCommand updatePageImageCommand = new UpdatePageImageCommand(pageIndex);
        this.viewCommands.beforeApply(updatePageImageCommand);
        if (hasNotView()) {
            return;
        }
        for (DialogView dialogView : this.views) {
            dialogView.setSelectedSort(pageIndex);
        }
        this.viewCommands.afterApply(updatePageImageCommand);
    }

    @Override // app.onboarding.view.DialogView
    public final void showDialog(String title, String description, String number, boolean isLastPage) {
        UpdatePageInfoCommand updatePageInfoCommand = new UpdatePageInfoCommand(title, description, number, isLastPage);
        this.viewCommands.beforeApply(updatePageInfoCommand);
        if (hasNotView()) {
            return;
        }
        for (DialogView dialogView : this.views) {
            dialogView.showDialog(title, description, number, isLastPage);
        }
        this.viewCommands.afterApply(updatePageInfoCommand);
    }

    @Override // app.onboarding.view.DialogView
    public final void showEmptyState() {
        OpenMainCommand openMainCommand = new OpenMainCommand();
        this.viewCommands.beforeApply(openMainCommand);
        if (hasNotView()) {
            return;
        }
        for (DialogView dialogView : this.views) {
            dialogView.showEmptyState();
        }
        this.viewCommands.afterApply(openMainCommand);
    }
}
