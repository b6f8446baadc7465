package sortdialog;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.*;

/** Records each command for the views of SortView and replays it by its strategy. */
public class SortViewState extends MvpViewState<SortView> implements SortView {
    @Override
    public void clearSortChecks() {
        ClearSortChecksCommand command = new ClearSortChecksCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SortView view : views) view.clearSortChecks();
        viewCommands.afterApply(command);
    }

    public class ClearSortChecksCommand extends ViewCommand<SortView> {
        ClearSortChecksCommand() {
            super("clearSortChecks", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(SortView view) {
            view.clearSortChecks();
        }
    }

    @Override
    public void setSortChecked(SortType sortType) {
        SetSortCheckedCommand command = new SetSortCheckedCommand(sortType);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SortView view : views) view.setSortChecked(sortType);
        viewCommands.afterApply(command);
    }

    public class SetSortCheckedCommand extends ViewCommand<SortView> {
        public final SortType sortType;
        SetSortCheckedCommand(SortType sortType) {
            super("setSortChecked", AddToEndSingleStrategy.class);
            this.sortType = sortType;
        }
        @Override
        public void apply(SortView view) {
            view.setSortChecked(this.sortType);
        }
    }

    @Override
    public void closeDialog() {
        CloseDialogCommand command = new CloseDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SortView view : views) view.closeDialog();
        viewCommands.afterApply(command);
    }

    public class CloseDialogCommand extends ViewCommand<SortView> {
        CloseDialogCommand() {
            super("closeDialog", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(SortView view) {
            view.closeDialog();
        }
    }

}
