/*
 * Shared base for ad loaders: it stores the context, ad parameters, listener and error handler
 * given by a subclass constructor, and leaves adapter for the subclass to assign.
 */
package app.ads;

import android.content.Context;

import adconfig.AdParams;
import adconfig.AdRequestHandler;

import common.CallbackAdapter;

import errors.ErrorHandler;

import listeners.AdListener;

public abstract class BaseAdLoader<T> implements AdRequestHandler {
    /**
     * Still null when this constructor returns; each subclass shown sets it to its own callbacks
     * type and later casts it back when loading.
     */
    public CallbackAdapter adapter;
    public AdParams adConfig;
    public AdListener adListener;
    public Context context;
    public ErrorHandler errorHandler;

    public BaseAdLoader(Context context, AdParams adParams, AdListener adListener, ErrorHandler errorHandler) {
        this.context = context;
        this.adConfig = adParams;
        this.adListener = adListener;
        this.errorHandler = errorHandler;
    }
}
