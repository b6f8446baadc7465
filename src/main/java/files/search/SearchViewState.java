/*
 * Moxy view state for the search screen. Each SearchView call from the presenter becomes a
 * ViewCommand, which is queued, sent at once to every attached view, and then kept or dropped
 * according to its strategy. OneExecutionStateStrategy commands (errors, dialogs, opening a file,
 * the query) are removed after delivery, so a view that attaches later sees them only if they were
 * queued while no view was attached. AddToEndSingleStrategy commands (the loading flag, icons,
 * lists, empty state) keep only the newest of their type and are replayed to each view that
 * attaches, which rebuilds the screen.
 */
package files.search;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import search.results.SearchGridViewObject;
import search.results.SearchLinearViewObject;

public final class SearchViewState extends MvpViewState<SearchView> implements SearchView {

    /**
     * One-off command. If queued while no view is attached, it clears the results once on the next
     * attach and is then dropped.
     */
    public final class ClearResultsCommand extends ViewCommand<SearchView> {
        public ClearResultsCommand() {
            super("clearResults", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.clearResults();
        }
    }

    /**
     * Sticky command: only the newest placeholder is kept, and the queue holds a reference to its
     * Drawable until a newer one replaces it.
     */
    public final class SetPlaceholderCommand extends ViewCommand<SearchView> {
        public final Drawable icon;

        public SetPlaceholderCommand(Drawable drawable) {
            super("setPlaceholder", AddToEndSingleStrategy.class);
            this.icon = drawable;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.setPlaceholder(this.icon);
        }
    }

    /**
     * Sticky, like SetPlaceholderCommand, so replaying it to a newly attached view restores the
     * latest empty icon.
     */
    public final class SetEmptyIconCommand extends ViewCommand<SearchView> {
        public final Drawable icon;

        public SetEmptyIconCommand(Drawable drawable) {
            super("setEmptyIcon", AddToEndSingleStrategy.class);
            this.icon = drawable;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.setEmptyIcon(this.icon);
        }
    }

    /**
     * One-off: a query set while no view is attached reaches only the next view that attaches, not
     * any view after that.
     */
    public final class SetQueryCommand extends ViewCommand<SearchView> {
        public final String query;

        public SetQueryCommand(String str) {
            super("setQuery", OneExecutionStateStrategy.class);
            this.query = str;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.setQuery(this.query);
        }
    }

    /**
     * One-off command carrying the path given to showFile. It is delivered once and not replayed.
     */
    public final class ShowFileCommand extends ViewCommand<SearchView> {
        public final String path;

        public ShowFileCommand(String str) {
            super("showFile", OneExecutionStateStrategy.class);
            this.path = str;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.showFile(this.path);
        }
    }

    /**
     * The string passed to super is the command's tag in the queue. Initialising search is a
     * one-off event.
     */
    public final class InitSearchCommand extends ViewCommand<SearchView> {
        public InitSearchCommand() {
            super("initSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.initSearch();
        }
    }

    /**
     * The constructor takes the uri first, matching openFile, and apply passes the same pair back
     * in that order.
     */
    public final class OpenFileCommand extends ViewCommand<SearchView> {
        public final String name;
        public final Uri uri;

        public OpenFileCommand(Uri uri, String str) {
            super("openFile", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.name = str;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.openFile(this.uri, this.name);
        }
    }

    /**
     * One-off: the index and mediaUrl are handed back exactly as given, once.
     */
    public final class ShowMessageCommand extends ViewCommand<SearchView> {
        public final int index;
        public final String mediaUrl;

        public ShowMessageCommand(int i11, String str) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.index = i11;
            this.mediaUrl = str;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.showMessage(this.index, this.mediaUrl);
        }
    }

    /**
     * One-off command for showTitle. The stored string is passed through untouched.
     */
    public final class ShowTitleCommand extends ViewCommand<SearchView> {
        public final String imageUrl;

        public ShowTitleCommand(String str) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.imageUrl = str;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.showTitle(this.imageUrl);
        }
    }

    /**
     * The first argument is stored as url and the second as title, and apply calls showDialog(url,
     * title), so the argument order is kept end to end.
     */
    public final class ShowDialogCommand extends ViewCommand<SearchView> {
        public final String title;
        public final String url;

        public ShowDialogCommand(String str, String str2) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.url = str;
            this.title = str2;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.showDialog(this.url, this.title);
        }
    }

    /**
     * One-off error text. Two errors raised while no view is attached are both queued and both
     * shown, in order, on the next attach.
     */
    public final class ShowErrorCommand extends ViewCommand<SearchView> {
        public final String text;

        public ShowErrorCommand(String str) {
            super("showError", OneExecutionStateStrategy.class);
            this.text = str;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.showError(this.text);
        }
    }

    /**
     * Sticky: only the last value survives. For example, setEmptyState(true) followed by
     * setEmptyState(false) before any view attaches leaves one command, and the view sees false.
     */
    public final class SetEmptyStateCommand extends ViewCommand<SearchView> {
        public final boolean shown;

        public SetEmptyStateCommand(boolean z) {
            super("setEmptyState", AddToEndSingleStrategy.class);
            this.shown = z;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.setEmptyState(this.shown);
        }
    }

    /**
     * Sticky with no payload, so after the first hideKeyboard every newly attached view is told
     * again to hide the keyboard.
     */
    public final class HideKeyboardCommand extends ViewCommand<SearchView> {
        public HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.hideKeyboard();
        }
    }

    /**
     * Sticky loading flag, where the newest value replaces the older command. A view attaching
     * mid-load sees true, and one attaching after setLoading(false) sees false.
     */
    public final class SetLoadingCommand extends ViewCommand<SearchView> {
        public final boolean visible;

        public SetLoadingCommand(boolean z) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.setLoading(this.visible);
        }
    }

    /**
     * Sticky and payload-free, so it is replayed to every view that attaches after the first
     * showEmptyMessage.
     */
    public final class ShowEmptyMessageCommand extends ViewCommand<SearchView> {
        public ShowEmptyMessageCommand() {
            super("showEmptyMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.showEmptyMessage();
        }
    }

    /**
     * Sticky: it stores the list reference as given, so the same list object is replayed,
     * including any changes made to it later.
     */
    public final class ShowSuggestionsCommand extends ViewCommand<SearchView> {
        public final List<SearchGridViewObject> gridItems;

        public ShowSuggestionsCommand(List<SearchGridViewObject> list) {
            super("showSuggestions", AddToEndSingleStrategy.class);
            this.gridItems = list;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.showSuggestions(this.gridItems);
        }
    }

    /**
     * Works like ShowSuggestionsCommand, but for the linear file list passed to showFiles.
     */
    public final class ShowFilesCommand extends ViewCommand<SearchView> {
        public final List<SearchLinearViewObject> linearItems;

        public ShowFilesCommand(List<SearchLinearViewObject> list) {
            super("showFiles", AddToEndSingleStrategy.class);
            this.linearItems = list;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.showFiles(this.linearItems);
        }
    }

    /**
     * Every method below follows the same pattern. beforeApply queues the command according to its
     * strategy. The early return leaves the command queued when no view is attached. Each attached
     * view then gets the call directly, and afterApply lets the strategy drop or keep the command.
     */
    @Override
    public final void showDialog(String str, String str2) {
        ShowDialogCommand onPdfClickCommand = new ShowDialogCommand(str, str2);
        this.viewCommands.beforeApply(onPdfClickCommand);
        // Returning here skips afterApply, which is what keeps a one-off command queued until a
        // view attaches.
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            // Attached views get the direct method call. The command's apply is used only when the
            // queue is replayed to a newly attached view.
            it.next().showDialog(str, str2);
        }
        this.viewCommands.afterApply(onPdfClickCommand);
    }

    /**
     * Error text takes the one-off path: it is delivered now if a view is attached, and otherwise
     * held for the next attach.
     */
    @Override
    public final void showError(String str) {
        ShowErrorCommand showBottomDialogCommand = new ShowErrorCommand(str);
        this.viewCommands.beforeApply(showBottomDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showError(str);
        }
        this.viewCommands.afterApply(showBottomDialogCommand);
    }

    /**
     * setQuery is one-off, so afterApply removes it right after the attached views have received
     * it.
     */
    @Override
    public final void setQuery(String str) {
        SetQueryCommand sendResultOnSearchCommand = new SetQueryCommand(str);
        this.viewCommands.beforeApply(sendResultOnSearchCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setQuery(str);
        }
        this.viewCommands.afterApply(sendResultOnSearchCommand);
    }

    @Override
    public final void showFile(String str) {
        ShowFileCommand sendShowFileResultCommand = new ShowFileCommand(str);
        this.viewCommands.beforeApply(sendShowFileResultCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showFile(str);
        }
        this.viewCommands.afterApply(sendShowFileResultCommand);
    }

    /**
     * initSearch carries no data. If it is called with no view attached, it runs on the first view
     * that attaches and then leaves the queue.
     */
    @Override
    public final void initSearch() {
        InitSearchCommand initSearchCommand = new InitSearchCommand();
        this.viewCommands.beforeApply(initSearchCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().initSearch();
        }
        this.viewCommands.afterApply(initSearchCommand);
    }

    /**
     * afterApply keeps this sticky command, so its value outlives delivery and is replayed to
     * views that attach later.
     */
    @Override
    public final void setLoading(boolean z) {
        SetLoadingCommand showProgressCommand = new SetLoadingCommand(z);
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setLoading(z);
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public final void setEmptyState(boolean z) {
        SetEmptyStateCommand showNoticeCommand = new SetEmptyStateCommand(z);
        this.viewCommands.beforeApply(showNoticeCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setEmptyState(z);
        }
        this.viewCommands.afterApply(showNoticeCommand);
    }

    /**
     * The list is forwarded by reference to each attached view and stays in the queue for replay.
     */
    @Override
    public final void showFiles(List<SearchLinearViewObject> list) {
        ShowFilesCommand updateLinearLayoutCommand = new ShowFilesCommand(list);
        this.viewCommands.beforeApply(updateLinearLayoutCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showFiles(list);
        }
        this.viewCommands.afterApply(updateLinearLayoutCommand);
    }

    @Override
    public final void openFile(Uri uri, String str) {
        // Same order as showDialog: queue, return early without views, deliver, then let the
        // strategy settle the queue.
        OpenFileCommand onFileClickCommand = new OpenFileCommand(uri, str);
        this.viewCommands.beforeApply(onFileClickCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openFile(uri, str);
        }
        this.viewCommands.afterApply(onFileClickCommand);
    }

    /**
     * Sticky: any earlier placeholder command is replaced before delivery.
     */
    @Override
    public final void setPlaceholder(Drawable drawable) {
        SetPlaceholderCommand changeToolbarLayoutIconCommand = new SetPlaceholderCommand(drawable);
        this.viewCommands.beforeApply(changeToolbarLayoutIconCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setPlaceholder(drawable);
        }
        this.viewCommands.afterApply(changeToolbarLayoutIconCommand);
    }

    /**
     * The clear is one-off and does not remove the queued list commands, so a view attaching later
     * still receives the last replayed lists.
     */
    @Override
    public final void clearResults() {
        ClearResultsCommand showSortDialogCommand = new ClearResultsCommand();
        this.viewCommands.beforeApply(showSortDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().clearResults();
        }
        this.viewCommands.afterApply(showSortDialogCommand);
    }

    @Override
    public final void setEmptyIcon(Drawable drawable) {
        SetEmptyIconCommand changeToolbarSortIconCommand = new SetEmptyIconCommand(drawable);
        this.viewCommands.beforeApply(changeToolbarSortIconCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setEmptyIcon(drawable);
        }
        this.viewCommands.afterApply(changeToolbarSortIconCommand);
    }

    /**
     * Because this command is sticky, the keyboard hide is repeated on every re-attach.
     */
    @Override
    public final void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().hideKeyboard();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public final void showEmptyMessage() {
        ShowEmptyMessageCommand repeatSearchCommand = new ShowEmptyMessageCommand();
        this.viewCommands.beforeApply(repeatSearchCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showEmptyMessage();
        }
        this.viewCommands.afterApply(repeatSearchCommand);
    }

    /**
     * Sticky suggestions list, so only the latest list is replayed.
     */
    @Override
    public final void showSuggestions(List<SearchGridViewObject> list) {
        ShowSuggestionsCommand updateGridLayoutCommand = new ShowSuggestionsCommand(list);
        this.viewCommands.beforeApply(updateGridLayoutCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showSuggestions(list);
        }
        this.viewCommands.afterApply(updateGridLayoutCommand);
    }

    @Override
    public final void showTitle(String str) {
        ShowTitleCommand onImageClickCommand = new ShowTitleCommand(str);
        this.viewCommands.beforeApply(onImageClickCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showTitle(str);
        }
        this.viewCommands.afterApply(onImageClickCommand);
    }

    /**
     * The index and mediaUrl are forwarded unchanged to each attached view.
     */
    @Override
    public final void showMessage(int i11, String str) {
        ShowMessageCommand onMediaClickCommand = new ShowMessageCommand(i11, str);
        this.viewCommands.beforeApply(onMediaClickCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showMessage(i11, str);
        }
        this.viewCommands.afterApply(onMediaClickCommand);
    }

    /**
     * Uses the same queue, deliver and settle sequence as the methods above, with an enhanced for
     * loop over the attached views. Its command is sticky, so showResults is replayed to every
     * view that attaches afterwards.
     */
    public final void showResults() {
        ShowResultsCommand showResultsCommand = new ShowResultsCommand();
        this.viewCommands.beforeApply(showResultsCommand);
        if (hasNotView()) {
            return;
        }
        for (SearchView searchView : this.views) {
            searchView.showResults();
        }
        this.viewCommands.afterApply(showResultsCommand);
    }

    /**
     * Sticky and payload-free, replayed on each attach after the first showResults.
     */
    public final class ShowResultsCommand extends ViewCommand<SearchView> {
        public ShowResultsCommand() {
            super("showResults", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.showResults();
        }
    }
}
