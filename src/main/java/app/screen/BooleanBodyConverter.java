/*
 * Holds a Boolean response converter together with a buffer factory and several shared static
 * values; convert wraps the value of the body's q() with Boolean.valueOf, and a(int) builds an n_2
 * sized from a hint.
 */
package app.screen;

import bi.Converter;

import transport.o3_2;

import transport2.n_2;

import response.ResponseBody;

import sb.Symbol;

public final class BooleanBodyConverter implements Converter, o3_2 {
    public static n5.d_2 current;
    public static final BooleanBodyConverter instance = new BooleanBodyConverter();
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");
    /**
     * A second instance, separate from instance.
     */
    public static final BooleanBodyConverter allocator = new BooleanBodyConverter();
    public static final ua.d_2[] EMPTY_ARRAY = new ua.d_2[0];

    // Creates a buffer whose capacity is the hint clamped to 4 KiB .. 1 MiB.
    @Override
    public n_2 a(int sizeHint) {
        // Examples: a hint of 100 gives 4096, 50000 stays 50000, and 2000000 gives 1048576.
        int capacity = Math.min(1048576, Math.max(4096, sizeHint));
        return new n_2(new dh.d_2(), capacity);
    }

    @Override
    public Object convert(Object obj) {
        return Boolean.valueOf(((ResponseBody) obj).q());
    }
}
