/*
 * Generic one-method callback that hands a single value of type T to its receiver.
 */
package app.ads2;

public interface Callback<T> {
    void accept(T t);
}
