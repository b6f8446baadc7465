package app.support;

import android.content.Intent;

import java.util.function.Consumer;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state of the support screen: each call becomes a command that is delivered to attached
 * views and kept for views that attach later, as its strategy allows.
 */
public final class SupportViewState extends MvpViewState<SupportView> implements SupportView {

    public final class Command extends ViewCommand<SupportView> {
        private final Consumer<SupportView> action;

        Command(String tag, Class<? extends StateStrategy> strategy, Consumer<SupportView> action) {
            super(tag, strategy);
            this.action = action;
        }

        @Override
        public void apply(SupportView view) {
            action.accept(view);
        }
    }

    private void execute(Command command) {
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SupportView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCopySnackbar() {
        execute(new Command("showCopySnackbar", OneExecutionStateStrategy.class, SupportView::showCopySnackbar));
    }

    @Override
    public void openActivity(Intent intent) {
        execute(new Command("openActivity", OneExecutionStateStrategy.class, view -> view.openActivity(intent)));
    }

    @Override
    public void goBack() {
        execute(new Command("goBack", OneExecutionStateStrategy.class, SupportView::goBack));
    }
}
