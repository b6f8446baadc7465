package app.player.speed;

import java.util.function.Consumer;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state of the speed dialog: each call becomes a command that is delivered to attached views and kept for views that attach later, as its strategy allows.
 */
public final class SpeedDialogViewState extends MvpViewState<SpeedDialogView> implements SpeedDialogView {

    public final class Command extends ViewCommand<SpeedDialogView> {
        private final Consumer<SpeedDialogView> action;

        Command(String tag, Class<? extends StateStrategy> strategy, Consumer<SpeedDialogView> action) {
            super(tag, strategy);
            this.action = action;
        }

        @Override
        public void apply(SpeedDialogView view) {
            action.accept(view);
        }
    }

    private void execute(String tag, Class<? extends StateStrategy> strategy, Consumer<SpeedDialogView> action) {
        Command command = new Command(tag, strategy, action);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SpeedDialogView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void dismissSafely() {
        execute("dismissSafely", OneExecutionStateStrategy.class, view -> view.dismissSafely());
    }

    @Override
    public void dismissDialog() {
        execute("dismissDialog", OneExecutionStateStrategy.class, view -> view.dismissDialog());
    }

    @Override
    public void showSpeedIcon(float speed) {
        execute("showSpeedIcon", AddToEndSingleStrategy.class, view -> view.showSpeedIcon(speed));
    }
}
