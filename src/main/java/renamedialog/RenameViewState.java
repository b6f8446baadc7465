package renamedialog;

import androidx.annotation.StringRes;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.*;

/** Records each command for the views of RenameView and replays it by its strategy. */
public class RenameViewState extends MvpViewState<RenameView> implements RenameView {
    @Override
    public void setNameText(String name) {
        SetNameTextCommand command = new SetNameTextCommand(name);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RenameView view : views) view.setNameText(name);
        viewCommands.afterApply(command);
    }

    public class SetNameTextCommand extends ViewCommand<RenameView> {
        public final String name;
        SetNameTextCommand(String name) {
            super("setNameText", OneExecutionStateStrategy.class);
            this.name = name;
        }
        @Override
        public void apply(RenameView view) {
            view.setNameText(this.name);
        }
    }

    @Override
    public void showNameError(Integer messageId) {
        ShowNameErrorCommand command = new ShowNameErrorCommand(messageId);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RenameView view : views) view.showNameError(messageId);
        viewCommands.afterApply(command);
    }

    public class ShowNameErrorCommand extends ViewCommand<RenameView> {
        public final Integer messageId;
        ShowNameErrorCommand(Integer messageId) {
            super("showNameError", AddToEndSingleStrategy.class);
            this.messageId = messageId;
        }
        @Override
        public void apply(RenameView view) {
            view.showNameError(this.messageId);
        }
    }

    @Override
    public void sendResult(int position, String name, String requestKey) {
        SendResultCommand command = new SendResultCommand(position, name, requestKey);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RenameView view : views) view.sendResult(position, name, requestKey);
        viewCommands.afterApply(command);
    }

    public class SendResultCommand extends ViewCommand<RenameView> {
        public final int position;
        public final String name;
        public final String requestKey;
        SendResultCommand(int position, String name, String requestKey) {
            super("sendResult", OneExecutionStateStrategy.class);
            this.position = position;
            this.name = name;
            this.requestKey = requestKey;
        }
        @Override
        public void apply(RenameView view) {
            view.sendResult(this.position, this.name, this.requestKey);
        }
    }

    @Override
    public void closeDialog() {
        CloseDialogCommand command = new CloseDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (RenameView view : views) view.closeDialog();
        viewCommands.afterApply(command);
    }

    public class CloseDialogCommand extends ViewCommand<RenameView> {
        CloseDialogCommand() {
            super("closeDialog", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(RenameView view) {
            view.closeDialog();
        }
    }

}
