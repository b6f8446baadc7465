/*
 * Moxy view state for SharingView: each view method creates a ViewCommand, records it in the
 * command queue, and forwards the call to every attached view. If no view is attached it stops
 * after recording. Close and share are one-shot commands, removed once applied, so a re-attached
 * view does not close or share again. Recycler setup, items and amount use AddToEndSingleStrategy:
 * the latest of each tag stays queued and is replayed in queue order whenever a view attaches.
 */
package app.sharing;

import android.net.Uri;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SharingViewState extends MvpViewState<SharingView> implements SharingView {
    /**
     * The tag is hideDialog although the method is close; the strategy identifies the command by
     * this tag, not by the method name.
     */
    public final class HideDialogCommand extends ViewCommand {
        public HideDialogCommand() {
            super("hideDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((SharingView) view).close();
        }
    }

    /**
     * Stays queued after applying, so every view that attaches later runs initRecyclerView again.
     */
    public final class SetRecyclerAdapterCommand extends ViewCommand {
        public SetRecyclerAdapterCommand() {
            super("setRecyclerAdapter", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((SharingView) view).initRecyclerView();
        }
    }

    /**
     * Only the latest amount text stays queued; a new call removes the earlier one with the same
     * tag and appends itself.
     */
    public final class DisplayItemsAmountCommand extends ViewCommand {
        public final String amount;

        public DisplayItemsAmountCommand(String str) {
            super("displayItemsAmount", AddToEndSingleStrategy.class);
            this.amount = str;
        }

        @Override
        public final void apply(MvpView view) {
            ((SharingView) view).showAmount(this.amount);
        }
    }

    /**
     * Each items list is held by reference, and only the most recent one is replayed to newly
     * attached views.
     */
    public final class SetRecyclerItemsCommand extends ViewCommand {
        public final List<SharingFileItem> items;

        public SetRecyclerItemsCommand(List<SharingFileItem> list) {
            super("setRecyclerItems", AddToEndSingleStrategy.class);
            this.items = list;
        }

        @Override
        public final void apply(MvpView view) {
            ((SharingView) view).showItems(this.items);
        }
    }

    /**
     * The constructor takes the URIs first and the key second, the reverse of shareFiles; apply
     * passes them back in the order the view expects.
     */
    public final class StartSharingCommand extends ViewCommand {
        public final List<? extends Uri> uris;
        public final String requestKey;

        public StartSharingCommand(List<? extends Uri> list, String str) {
            super("startSharing", OneExecutionStateStrategy.class);
            this.uris = list;
            this.requestKey = str;
        }

        @Override
        public final void apply(MvpView view) {
            ((SharingView) view).shareFiles(this.requestKey, this.uris);
        }
    }

    @Override
    public final void close() {
        HideDialogCommand hideDialogCommand = new HideDialogCommand();
        ViewCommands<SharingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(hideDialogCommand);
        // With no view attached, the close stays queued and runs once when a view attaches.
        if (hasNotView()) {
            return;
        }
        for (SharingView sharingView : this.views) {
            sharingView.close();
        }
        viewCommands.afterApply(hideDialogCommand);
    }

    @Override
    public final void shareFiles(String str, List<? extends Uri> list) {
        StartSharingCommand startSharingCommand = new StartSharingCommand(list, str);
        ViewCommands<SharingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(startSharingCommand);
        if (hasNotView()) {
            return;
        }
        for (SharingView sharingView : this.views) {
            sharingView.shareFiles(str, list);
        }
        // Being one-shot, the share command is removed here, so the same URIs are not shared again
        // when a view re-attaches.
        viewCommands.afterApply(startSharingCommand);
    }

    /**
     * A repeated call moves this command to the end of the queue, so on replay it runs after any
     * items or amount queued before it.
     */
    @Override
    public final void initRecyclerView() {
        SetRecyclerAdapterCommand setRecyclerAdapterCommand;
        setRecyclerAdapterCommand = new SetRecyclerAdapterCommand();
        ViewCommands<SharingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(setRecyclerAdapterCommand);
        if (hasNotView()) {
            return;
        }
        for (SharingView sharingView : this.views) {
            sharingView.initRecyclerView();
        }
        viewCommands.afterApply(setRecyclerAdapterCommand);
    }

    @Override
    public final void showItems(List<SharingFileItem> list) {
        SetRecyclerItemsCommand setRecyclerItemsCommand = new SetRecyclerItemsCommand(list);
        ViewCommands<SharingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(setRecyclerItemsCommand);
        if (hasNotView()) {
            return;
        }
        // Every attached view receives the same list instance.
        for (SharingView sharingView : this.views) {
            sharingView.showItems(list);
        }
        viewCommands.afterApply(setRecyclerItemsCommand);
    }

    @Override
    public final void showAmount(String str) {
        DisplayItemsAmountCommand displayItemsAmountCommand = new DisplayItemsAmountCommand(str);
        ViewCommands<SharingView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(displayItemsAmountCommand);
        if (hasNotView()) {
            return;
        }
        for (SharingView sharingView : this.views) {
            // Example: showAmount("3") then showAmount("5") while detached, then attach: the view
            // receives only "5".
            sharingView.showAmount(str);
        }
        viewCommands.afterApply(displayItemsAmountCommand);
    }
}
