/*
 * Implements the single callback by calling f2_2.a with both stored objects, the stored float and
 * the view cast to j2_2. A view of another type throws ClassCastException.
 */
package app.listeners;

import com.my.target.f2_2;
import com.my.target.j2_2;
import com.my.target.m4_2;

// Класс-адаптер, передающий вызов в f2_2.a вместе с сохранёнными параметрами
public final class ListenerAdapter implements com.my.target.l_2.b_2 {
    public final f2_2 first;
    public final m4_2 second;
    public final float f;

    public ListenerAdapter(f2_2 first, m4_2 second, float f) {
        this.first = first;
        this.second = second;
        this.f = f;
    }

    @Override
    public final void a(com.my.target.o_2 mediaAdView, String str) {
        f2_2.a(first, second, f, (j2_2)mediaAdView, str);
    }
}
