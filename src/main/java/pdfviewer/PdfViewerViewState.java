package pdfviewer;

import java.util.function.Consumer;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;
import pdf.PdfViewerView;

/**
 * Moxy view state of the PDF viewer: each call becomes a command that is delivered to attached views and kept for views that attach later, as its strategy allows.
 */
public final class PdfViewerViewState extends MvpViewState<PdfViewerView> implements PdfViewerView {

    public final class Command extends ViewCommand<PdfViewerView> {
        private final Consumer<PdfViewerView> action;

        Command(String tag, Class<? extends StateStrategy> strategy, Consumer<PdfViewerView> action) {
            super(tag, strategy);
            this.action = action;
        }

        @Override
        public void apply(PdfViewerView view) {
            action.accept(view);
        }
    }

    private void execute(String tag, Class<? extends StateStrategy> strategy, Consumer<PdfViewerView> action) {
        Command command = new Command(tag, strategy, action);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PdfViewerView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String title) {
        execute("showTitle", AddToEndSingleStrategy.class, view -> view.showTitle(title));
    }

    @Override
    public void showPdf(String title) {
        execute("showPdf", AddToEndSingleStrategy.class, view -> view.showPdf(title));
    }

    @Override
    public void showShareDialog(String title) {
        execute("showShareDialog", OneExecutionStateStrategy.class, view -> view.showShareDialog(title));
    }

    @Override
    public void closeScreen() {
        execute("closeScreen", OneExecutionStateStrategy.class, view -> view.closeScreen());
    }

    @Override
    public void showShareButton() {
        execute("showShareButton", AddToEndSingleStrategy.class, view -> view.showShareButton());
    }
}
