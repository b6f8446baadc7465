package app.tooltip.ui;

import java.util.function.Consumer;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state of the tooltip dialog: each call becomes a command that is delivered to attached views and kept for views that attach later, as its strategy allows.
 */
public final class TooltipsViewState extends MvpViewState<TooltipsView> implements TooltipsView {

    public final class Command extends ViewCommand<TooltipsView> {
        private final Consumer<TooltipsView> action;

        Command(String tag, Class<? extends StateStrategy> strategy, Consumer<TooltipsView> action) {
            super(tag, strategy);
            this.action = action;
        }

        @Override
        public void apply(TooltipsView view) {
            action.accept(view);
        }
    }

    private void execute(String tag, Class<? extends StateStrategy> strategy, Consumer<TooltipsView> action) {
        Command command = new Command(tag, strategy, action);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TooltipsView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTooltip() {
        execute("showTooltip", AddToEndSingleStrategy.class, view -> view.showTooltip());
    }

    @Override
    public void close() {
        execute("close", OneExecutionStateStrategy.class, view -> view.close());
    }
}
