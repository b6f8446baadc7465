package app.tutorial;

import java.util.function.Consumer;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

/**
 * Moxy view state of the tutorial dialog: each call becomes a command that is delivered to attached
 * views and kept for views that attach later, as its strategy allows.
 */
public final class TutorialViewState extends MvpViewState<TutorialView> implements TutorialView {

    public final class Command extends ViewCommand<TutorialView> {
        private final Consumer<TutorialView> action;

        Command(String tag, Class<? extends StateStrategy> strategy, Consumer<TutorialView> action) {
            super(tag, strategy);
            this.action = action;
        }

        @Override
        public void apply(TutorialView view) {
            action.accept(view);
        }
    }

    private void execute(String tag, Consumer<TutorialView> action) {
        Command command = new Command(tag, tag.equals("close") ? OneExecutionStateStrategy.class : AddToEndSingleStrategy.class, action);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setSectionVisibility(boolean isHomeVisible, boolean isDownloadVisible, boolean isFilesVisible, boolean isYoutubeVisible) {
        execute("setSectionVisibility", view -> view.setSectionVisibility(isHomeVisible, isDownloadVisible, isFilesVisible, isYoutubeVisible));
    }

    @Override
    public void close() {
        execute("close", TutorialView::close);
    }

    @Override
    public void highlightFirstDot() {
        execute("highlightFirstDot", TutorialView::highlightFirstDot);
    }

    @Override
    public void highlightSecondDot() {
        execute("highlightSecondDot", TutorialView::highlightSecondDot);
    }

    @Override
    public void highlightThirdDot() {
        execute("highlightThirdDot", TutorialView::highlightThirdDot);
    }

    @Override
    public void highlightFourthDot() {
        execute("highlightFourthDot", TutorialView::highlightFourthDot);
    }

    @Override
    public void resetDots() {
        execute("resetDots", TutorialView::resetDots);
    }

    @Override
    public void setFourthDotVisible(boolean isVisible) {
        execute("setFourthDotVisible", view -> view.setFourthDotVisible(isVisible));
    }

    @Override
    public void showGotItButton() {
        execute("showGotItButton", TutorialView::showGotItButton);
    }
}
