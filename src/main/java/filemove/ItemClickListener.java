/*
 * Routes a click on a list row to the handler for the row's holder kind, chosen by the type given
 * at construction. Type 0 and any type other than 1 and 2 call the holder's optional clickListener
 * with the item and a Bundle holding the row position. Types 1 and 2 hand the item to the holder
 * class's static handleItemClick.
 */
package filemove;

import android.view.View;

import androidx.core.os.BundleKt;

import app.download.list.DownloadGridViewHolder;
import app.download.list.DownloadGridViewObject;
import app.files.list2.GridFileItem;
import app.files.list2.GridViewHolder;
import search.results.SearchGridViewObject;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import ui.recycler.ItemHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;

    public final ItemHolder holder;

    public final Object item;

    public ItemClickListener(ItemHolder holder, Object item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // holder and item must match the type, since each case casts them; for example, type 2
        // with a FileViewHolder throws ClassCastException.
        switch (this.type) {
            case 0:
                get((FileViewHolder) this.holder, (FileItem) this.item, view);
                return;
            case 1:
                get((GridViewHolder) this.holder, (GridFileItem) this.item, view);
                return;
            case 2:
                get((DownloadGridViewHolder) this.holder, (DownloadGridViewObject) this.item, view);
                return;
            // Every value other than 0, 1 and 2, negatives included, lands here.
            default:
                get((app.search.results.GridViewHolder) this.holder, (SearchGridViewObject) this.item, view);
                return;
        }
    }

    private final void get(FileViewHolder fileViewHolder, FileItem item, View view) {
        Function2 listener = fileViewHolder.clickListener;
        // With no listener set, the click does nothing; the position is read when the click
        // happens, not when this listener was built.
        if (listener != null) {
            listener.invoke(item, BundleKt.bundleOf(new Pair<>("bundle_key_position", fileViewHolder.getItemPosition())));
        }
    }

    private final void get(GridViewHolder gridViewHolder, GridFileItem item, View view) {
        GridViewHolder.handleItemClick(gridViewHolder, item, 1);
    }

    private final void get(DownloadGridViewHolder downloadGridViewHolder, DownloadGridViewObject item, View view) {
        DownloadGridViewHolder.handleItemClick(downloadGridViewHolder, item, 1);
    }

    private final void get(app.search.results.GridViewHolder gridViewHolder, SearchGridViewObject item, View view) {
        Function2 listener = gridViewHolder.clickListener;
        if (listener != null) {
            listener.invoke(item, BundleKt.bundleOf(new Pair<>("ACTION_SHOW_MENU", Boolean.FALSE), new Pair<>("bundle_key_position", gridViewHolder.getItemPosition())));
        }
    }
}
