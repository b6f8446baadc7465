/*
 * Routes a click to one of six actions selected by kind, with target and item cast to the types
 * that kind expects. Kind 0 forwards the menu action and view to g_2.a. Kinds 1, 2 and 4 pass
 * their holder, item and the fixed action code 3 to a static dispatcher. Kind 3 calls the holder's
 * callback with a menu bundle, and any other kind forwards the checkbox state to the subscription
 * presenter.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.os.BundleKt;

import app.download.list.DownloadLinearViewHolder;
import app.download.list.DownloadLinearViewObject;
import app.recycler.ClickableViewHolder;
import app.subscription.SubscriptionPricesDialog;
import filelist.VideoLinearViewHolder;
import filelist.VideoLinearViewObject;
import ui.files.AudioLinearItem;
import ui.files.LinearItemViewHolder;
import ui.recycler.ItemHolder;

import com.my.target.common.menu.MenuAction;

import net.galvivik.helper.subscription.SubscriptionPricesPresenter;

// Класс для адаптации обработчика кликов к OnClickListener
public final class MultiClickListener implements android.view.View.OnClickListener {

    /**
     * Any value outside 0 to 4 reaches the default branch, which needs a SubscriptionPricesDialog
     * target and a CheckBox item.
     */
    public final int kind;
    public final Object target;
    public final Object item;

    public MultiClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View paramView) {
        switch (kind) {
            case 0:
                com.my.target.g_2.a((com.my.target.g_2)this.target, (MenuAction)this.item, paramView);
                break;
            case 1:
                DownloadLinearViewHolder viewHolder = (DownloadLinearViewHolder)this.target;
                DownloadLinearViewObject obj = (DownloadLinearViewObject)this.item;
                DownloadLinearViewHolder.sendClickAction(viewHolder, obj, 3);
                break;
            case 2:
                LinearItemViewHolder audioViewHolder = (LinearItemViewHolder)this.target;
                AudioLinearItem audioItem = (AudioLinearItem)this.item;
                LinearItemViewHolder.dispatchClick(audioViewHolder, audioItem, 3);
                break;
            case 3:
                ItemHolder itemHolder = (ClickableViewHolder)this.target;
                Object clickedItem = this.item;
                // The callback is read from the holder when the click arrives, not when the
                // listener was built.
                cb.p_2 callback = itemHolder.onBind;
                // A holder with no onBind callback ignores the click.
                if (callback != null) {
                    // Аргументы для показа меню: флаг и позиция элемента
                    qa.h_2[] pairs = new qa.h_2[2];
                    Boolean showMenu = Boolean.TRUE;
                    pairs[0] = new qa.h_2<>("ACTION_SHOW_MENU", showMenu);
                    // The position is read at click time, so it is the holder's current position
                    // rather than one captured at construction.
                    Integer position = itemHolder.getPosition();
                    pairs[1] = new qa.h_2<>("bundle_key_position", position);
                    // Example: a holder at position 2 yields a bundle with ACTION_SHOW_MENU true
                    // and bundle_key_position 2, which is passed along with the clicked item.
                    Bundle bundle = BundleKt.bundleOf(pairs);
                    callback.invoke(clickedItem, bundle);
                }
                break;
            case 4:
                VideoLinearViewHolder videoViewHolder = (VideoLinearViewHolder)this.target;
                VideoLinearViewObject videoLinearViewObject = (VideoLinearViewObject)this.item;
                VideoLinearViewHolder.dispatchClick(videoViewHolder, videoLinearViewObject, 3);
                break;
            default:
                SubscriptionPricesDialog subscriptionPricesDialog = (SubscriptionPricesDialog)this.target;
                CheckBox checkBox = (CheckBox)this.item;
                SubscriptionPricesPresenter presenter = subscriptionPricesDialog.getPresenter();
                // The box's checked state is read when the click arrives, not when the listener
                // was built.
                presenter.onCheckedChanged(checkBox.isChecked());
        }
    }

}
