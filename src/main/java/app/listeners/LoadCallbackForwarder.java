/*
 * Captures seven values when it is built. When the q_2.b_2 callback fires, it hands them, together
 * with the response and tag, to the static l_2.b, so that method sees the state saved at
 * construction time.
 */
package app.listeners;

import android.content.Context;

import com.my.target.l_2;
import com.my.target.p_2;
import com.my.target.q_2;
import com.my.target.y4_2;
import com.my.target.z6_2;

import java.util.ArrayList;
import java.util.List;

public final class LoadCallbackForwarder implements q_2.b_2 {
    public final l_2 owner;
    public final l_2.b_2 listener;
    public final y4_2 slot;
    public final List items;
    public final q_2 manager;
    public final Context context;
    public final z6_2 config;

    /**
     * items is taken as an ArrayList but stored as a raw List.
     */
    public LoadCallbackForwarder(l_2 owner, l_2.b_2 listener, y4_2 slot, ArrayList items, q_2 manager,
                                 Context context, z6_2 config) {
        this.owner = owner;
        this.listener = listener;
        this.slot = slot;
        this.items = items;
        this.manager = manager;
        this.context = context;
        this.config = config;
    }

    @Override
    public final void a(p_2 response, String tag) {
        // The captured values are passed in field order, followed by the response and then the
        // tag.
        l_2.b(owner, listener, slot, items, manager, context, config, response, tag);
    }
}
