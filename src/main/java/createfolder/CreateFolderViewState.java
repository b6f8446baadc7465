package createfolder;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.*;

/** Records each command for the views of CreateFolderView and replays it by its strategy. */
public class CreateFolderViewState extends MvpViewState<CreateFolderView> implements CreateFolderView {
    @Override
    public void closeDialog() {
        CloseDialogCommand command = new CloseDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CreateFolderView view : views) view.closeDialog();
        viewCommands.afterApply(command);
    }

    public class CloseDialogCommand extends ViewCommand<CreateFolderView> {
        CloseDialogCommand() {
            super("closeDialog", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(CreateFolderView view) {
            view.closeDialog();
        }
    }

    @Override
    public void showNameError(Integer messageRes) {
        ShowNameErrorCommand command = new ShowNameErrorCommand(messageRes);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CreateFolderView view : views) view.showNameError(messageRes);
        viewCommands.afterApply(command);
    }

    public class ShowNameErrorCommand extends ViewCommand<CreateFolderView> {
        public final Integer messageRes;
        ShowNameErrorCommand(Integer messageRes) {
            super("showNameError", AddToEndSingleStrategy.class);
            this.messageRes = messageRes;
        }
        @Override
        public void apply(CreateFolderView view) {
            view.showNameError(this.messageRes);
        }
    }

    @Override
    public void sendResult(String newPath, String requestKey) {
        SendResultCommand command = new SendResultCommand(newPath, requestKey);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (CreateFolderView view : views) view.sendResult(newPath, requestKey);
        viewCommands.afterApply(command);
    }

    public class SendResultCommand extends ViewCommand<CreateFolderView> {
        public final String newPath;
        public final String requestKey;
        SendResultCommand(String newPath, String requestKey) {
            super("sendResult", OneExecutionStateStrategy.class);
            this.newPath = newPath;
            this.requestKey = requestKey;
        }
        @Override
        public void apply(CreateFolderView view) {
            view.sendResult(this.newPath, this.requestKey);
        }
    }

}
