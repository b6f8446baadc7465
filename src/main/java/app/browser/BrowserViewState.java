/*
 * Moxy view state for the browser screen: each call is wrapped in a command, recorded in the
 * command queue, then forwarded to every attached view. beforeApply runs whether or not a view is
 * attached, and afterApply only after the attached views have run the command, so with no view the
 * command waits in the queue for the next one. All three commands use OneExecutionStateStrategy,
 * so each runs once and is not replayed when a view attaches again.
 */
package app.browser;

import android.content.Intent;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class BrowserViewState extends MvpViewState<BrowserView> implements BrowserView {

    public final class BrowserExitCommand extends ViewCommand<BrowserView> {
        public BrowserExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        public void apply(BrowserView browserView) {
            browserView.exit();
        }
    }

    public final class OpenBrowserCommand extends ViewCommand<BrowserView> {
        /**
         * Kept so that a queued command can hand the same intent to a view that attaches later.
         */
        public final Intent intent;

        public OpenBrowserCommand(Intent intent) {
            super("openBrowser", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        public void apply(BrowserView browserView) {
            browserView.openBrowser(this.intent);
        }
    }

    public final class OpenMainCommand extends ViewCommand<BrowserView> {
        public OpenMainCommand() {
            super("openMain", OneExecutionStateStrategy.class);
        }

        public void apply(BrowserView browserView) {
            browserView.openMain();
        }
    }

    public void openMain() {
        ViewCommand openMainCommand = new OpenMainCommand();
        // Recorded first so that a call made while no view is attached is kept for the next view.
        this.viewCommands.beforeApply(openMainCommand);
        if (!hasNotView()) {
            for (BrowserView view : this.views) {
                view.openMain();
            }
            // Reached only after a view ran the command; under this strategy that is what drops it
            // from the queue.
            this.viewCommands.afterApply(openMainCommand);
        }
    }

    public void exit() {
        ViewCommand browserExitCommand = new BrowserExitCommand();
        this.viewCommands.beforeApply(browserExitCommand);
        if (!hasNotView()) {
            for (BrowserView view : this.views) {
                view.exit();
            }
            this.viewCommands.afterApply(browserExitCommand);
        }
    }

    public void openBrowser(Intent intent) {
        ViewCommand openBrowserCommand = new OpenBrowserCommand(intent);
        this.viewCommands.beforeApply(openBrowserCommand);
        if (!hasNotView()) {
            for (BrowserView view : this.views) {
                view.openBrowser(intent);
            }
            this.viewCommands.afterApply(openBrowserCommand);
        }
    }
}
