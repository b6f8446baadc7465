/*
 * Lets a ViewGroup be used in a for-each loop. Each call to iterator() returns whatever p6_2.e
 * gives for root.
 */
package app.listeners;

import android.view.ViewGroup;

import com.my.target.p6_2;

import java.util.Iterator;

public final class ViewGroupIterable implements Iterable {
    public final ViewGroup root;

    public ViewGroupIterable(ViewGroup root) {
        this.root = root;
    }

    @Override
    public final Iterator iterator() {
        return p6_2.e(root);
    }
}
