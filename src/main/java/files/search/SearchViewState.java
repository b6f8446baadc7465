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

/**
 * View state that records each call as a command queued by its strategy, then forwards the call to
 * every attached view. Views that attach later get the queued commands replayed.
 */
public final class SearchViewState extends MvpViewState<SearchView> implements SearchView {

    /**
     * One-shot: OneExecutionStateStrategy drops the command once afterApply runs. While no view is
     * attached it waits in the queue and is delivered on the next attach.
     */
    public final class ShowSortDialogCommand extends ViewCommand<SearchView> {
        public ShowSortDialogCommand() {
            super("showSortDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.showSortDialog();
        }
    }

    public final class ChangeToolbarLayoutIconCommand extends ViewCommand<SearchView> {
        public final Drawable icon;

        public ChangeToolbarLayoutIconCommand(Drawable drawable) {
            // AddToEndSingleStrategy removes any queued command with the same tag before adding
            // this one, so only the newest icon survives for replay. Reusing this tag elsewhere
            // would silently evict it.
            super("changeToolbarLayoutIcon", AddToEndSingleStrategy.class);
            this.icon = drawable;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.changeToolbarLayoutIcon(this.icon);
        }
    }

    public final class ChangeToolbarSortIconCommand extends ViewCommand<SearchView> {
        public final Drawable icon;

        public ChangeToolbarSortIconCommand(Drawable drawable) {
            // This tag differs from the layout icon's, so the latest layout icon and the latest
            // sort icon are both kept.
            super("changeToolbarSortIcon", AddToEndSingleStrategy.class);
            this.icon = drawable;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.changeToolbarSortIcon(this.icon);
        }
    }

    public final class SendResultOnSearchCommand extends ViewCommand<SearchView> {
        public final String query;

        public SendResultOnSearchCommand(String str) {
            // One-shot, so a query result is not redelivered when a view reattaches.
            super("sendResultOnSearch", OneExecutionStateStrategy.class);
            this.query = str;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.sendResultOnSearch(this.query);
        }
    }

    public final class SendShowFileResultCommand extends ViewCommand<SearchView> {
        public final String path;

        public SendShowFileResultCommand(String str) {
            super("sendShowFileResult", OneExecutionStateStrategy.class);
            this.path = str;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.sendShowFileResult(this.path);
        }
    }

    public final class InitSearchCommand extends ViewCommand<SearchView> {
        public InitSearchCommand() {
            super("initSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.initSearch();
        }
    }

    public final class OnFileClickCommand extends ViewCommand<SearchView> {
        public final String name;
        public final Uri uri;

        public OnFileClickCommand(Uri uri, String str) {
            super("onFileClick", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.name = str;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.onFileClick(this.uri, this.name);
        }
    }

    public final class OnMediaClickCommand extends ViewCommand<SearchView> {
        public final int index;
        public final String mediaUrl;

        /**
         * index is forwarded as given; no range check happens here.
         */
        public OnMediaClickCommand(int i11, String str) {
            super("onMediaClick", OneExecutionStateStrategy.class);
            this.index = i11;
            this.mediaUrl = str;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.onMediaClick(this.index, this.mediaUrl);
        }
    }

    public final class OnImageClickCommand extends ViewCommand<SearchView> {
        public final String imageUrl;

        public OnImageClickCommand(String str) {
            super("onImageClick", OneExecutionStateStrategy.class);
            this.imageUrl = str;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.onImageClick(this.imageUrl);
        }
    }

    public final class OnPdfClickCommand extends ViewCommand<SearchView> {
        public final String title;
        public final String url;

        /**
         * The first argument is the URL and the second the title. The fields are declared in the
         * other order, but apply passes url, then title.
         */
        public OnPdfClickCommand(String str, String str2) {
            super("onPdfClick", OneExecutionStateStrategy.class);
            this.url = str;
            this.title = str2;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.onPdfClick(this.url, this.title);
        }
    }

    public final class ShowBottomDialogCommand extends ViewCommand<SearchView> {
        public final String text;

        public ShowBottomDialogCommand(String str) {
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.text = str;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.showBottomDialog(this.text);
        }
    }

    public final class ShowNoticeCommand extends ViewCommand<SearchView> {
        public final boolean shown;

        public ShowNoticeCommand(boolean z) {
            // Only the last shown or hidden value is kept for replay.
            super("showNotice", AddToEndSingleStrategy.class);
            this.shown = z;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.showNotice(this.shown);
        }
    }

    public final class HideKeyboardCommand extends ViewCommand<SearchView> {
        public HideKeyboardCommand() {
            // This stays queued under AddToEndSingleStrategy, so the keyboard is hidden again on
            // every reattach, not just once.
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.hideKeyboard();
        }
    }

    public final class ShowProgressCommand extends ViewCommand<SearchView> {
        public final boolean visible;

        public ShowProgressCommand(boolean z) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.showProgress(this.visible);
        }
    }

    public final class RepeatSearchCommand extends ViewCommand<SearchView> {
        public RepeatSearchCommand() {
            // Also kept for replay: unlike the one-shot commands, it makes every reattached view
            // repeat the search.
            super("repeatSearch", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.repeatSearch();
        }
    }

    public final class UpdateGridLayoutCommand extends ViewCommand<SearchView> {
        public final List<SearchGridViewObject> gridItems;

        /**
         * Holds the caller's list by reference, so later changes to that list appear when the
         * command is replayed.
         */
        public UpdateGridLayoutCommand(List<SearchGridViewObject> list) {
            super("updateGridLayout", AddToEndSingleStrategy.class);
            this.gridItems = list;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.updateGridLayout(this.gridItems);
        }
    }

    public final class UpdateLinearLayoutCommand extends ViewCommand<SearchView> {
        public final List<SearchLinearViewObject> linearItems;

        /**
         * Grid and linear lists use different tags, so the newest of each is kept independently.
         */
        public UpdateLinearLayoutCommand(List<SearchLinearViewObject> list) {
            super("updateLinearLayout", AddToEndSingleStrategy.class);
            this.linearItems = list;
        }

        @Override
        public final void apply(SearchView searchView) {
            searchView.updateLinearLayout(this.linearItems);
        }
    }

    /**
     * Queue first, then deliver. beforeApply runs even with no view attached, so the command can
     * be replayed on attach. The early return skips afterApply, which keeps a one-shot command
     * pending until a view consumes it.
     */
    @Override
    public final void onPdfClick(String str, String str2) {
        OnPdfClickCommand onPdfClickCommand = new OnPdfClickCommand(str, str2);
        this.viewCommands.beforeApply(onPdfClickCommand);
        if (hasNotView()) {
            return;
        }
        // Attached views get the call directly with the raw arguments; the command's apply is used
        // when replaying.
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().onPdfClick(str, str2);
        }
        // This removes a one-shot command from the queue and leaves an AddToEndSingle command in
        // place.
        this.viewCommands.afterApply(onPdfClickCommand);
    }

    @Override
    public final void showBottomDialog(String str) {
        // With no view attached, the dialog text waits in the queue and is shown to the next view
        // exactly once.
        ShowBottomDialogCommand showBottomDialogCommand = new ShowBottomDialogCommand(str);
        this.viewCommands.beforeApply(showBottomDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showBottomDialog(str);
        }
        this.viewCommands.afterApply(showBottomDialogCommand);
    }

    @Override
    public final void sendResultOnSearch(String str) {
        SendResultOnSearchCommand sendResultOnSearchCommand = new SendResultOnSearchCommand(str);
        this.viewCommands.beforeApply(sendResultOnSearchCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().sendResultOnSearch(str);
        }
        this.viewCommands.afterApply(sendResultOnSearchCommand);
    }

    @Override
    public final void sendShowFileResult(String str) {
        SendShowFileResultCommand sendShowFileResultCommand = new SendShowFileResultCommand(str);
        this.viewCommands.beforeApply(sendShowFileResultCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().sendShowFileResult(str);
        }
        this.viewCommands.afterApply(sendShowFileResultCommand);
    }

    @Override
    public final void initSearch() {
        // Queued as one-shot, so if no view is attached yet, search is initialised on the first
        // attach.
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

    @Override
    public final void showProgress(boolean z) {
        // Each call replaces the previously queued progress state, so a late view sees only the
        // latest visibility.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(z);
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showProgress(z);
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public final void showNotice(boolean z) {
        ShowNoticeCommand showNoticeCommand = new ShowNoticeCommand(z);
        this.viewCommands.beforeApply(showNoticeCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showNotice(z);
        }
        this.viewCommands.afterApply(showNoticeCommand);
    }

    @Override
    public final void updateLinearLayout(List<SearchLinearViewObject> list) {
        // An empty list is forwarded like any other; nothing is filtered here.
        UpdateLinearLayoutCommand updateLinearLayoutCommand = new UpdateLinearLayoutCommand(list);
        this.viewCommands.beforeApply(updateLinearLayoutCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().updateLinearLayout(list);
        }
        this.viewCommands.afterApply(updateLinearLayoutCommand);
    }

    @Override
    public final void onFileClick(Uri uri, String str) {
        // Same order as onPdfClick: queue, return early without views, deliver, then let the
        // strategy settle the queue.
        OnFileClickCommand onFileClickCommand = new OnFileClickCommand(uri, str);
        this.viewCommands.beforeApply(onFileClickCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().onFileClick(uri, str);
        }
        this.viewCommands.afterApply(onFileClickCommand);
    }

    @Override
    public final void changeToolbarLayoutIcon(Drawable drawable) {
        ChangeToolbarLayoutIconCommand changeToolbarLayoutIconCommand = new ChangeToolbarLayoutIconCommand(drawable);
        this.viewCommands.beforeApply(changeToolbarLayoutIconCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().changeToolbarLayoutIcon(drawable);
        }
        this.viewCommands.afterApply(changeToolbarLayoutIconCommand);
    }

    @Override
    public final void showSortDialog() {
        // Several sort dialog requests made while no view is attached are each queued, and each is
        // shown once on attach.
        ShowSortDialogCommand showSortDialogCommand = new ShowSortDialogCommand();
        this.viewCommands.beforeApply(showSortDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showSortDialog();
        }
        this.viewCommands.afterApply(showSortDialogCommand);
    }

    @Override
    public final void changeToolbarSortIcon(Drawable drawable) {
        ChangeToolbarSortIconCommand changeToolbarSortIconCommand = new ChangeToolbarSortIconCommand(drawable);
        this.viewCommands.beforeApply(changeToolbarSortIconCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().changeToolbarSortIcon(drawable);
        }
        this.viewCommands.afterApply(changeToolbarSortIconCommand);
    }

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
    public final void repeatSearch() {
        RepeatSearchCommand repeatSearchCommand = new RepeatSearchCommand();
        this.viewCommands.beforeApply(repeatSearchCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().repeatSearch();
        }
        this.viewCommands.afterApply(repeatSearchCommand);
    }

    @Override
    public final void updateGridLayout(List<SearchGridViewObject> list) {
        UpdateGridLayoutCommand updateGridLayoutCommand = new UpdateGridLayoutCommand(list);
        this.viewCommands.beforeApply(updateGridLayoutCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().updateGridLayout(list);
        }
        this.viewCommands.afterApply(updateGridLayoutCommand);
    }

    @Override
    public final void onImageClick(String str) {
        OnImageClickCommand onImageClickCommand = new OnImageClickCommand(str);
        this.viewCommands.beforeApply(onImageClickCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().onImageClick(str);
        }
        this.viewCommands.afterApply(onImageClickCommand);
    }

    @Override
    public final void onMediaClick(int i11, String str) {
        OnMediaClickCommand onMediaClickCommand = new OnMediaClickCommand(i11, str);
        this.viewCommands.beforeApply(onMediaClickCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<SearchView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().onMediaClick(i11, str);
        }
        this.viewCommands.afterApply(onMediaClickCommand);
    }
}
