package app.payinru;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of the pay-in-RU popup: close is delivered to the attached views, or to the next one that attaches.
 */
public final class PayInRuViewState extends MvpViewState<PayInRuView> implements PayInRuView {

    public final class CloseCommand extends ViewCommand<PayInRuView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PayInRuView view) {
            view.close();
        }
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayInRuView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }
}
