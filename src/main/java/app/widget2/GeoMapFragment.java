/*
 * Loads widget data for a widget that also acts as a local file provider. prefetch always works
 * from the file resolved through the stored context and reports plain completion. The cache key is
 * the loader's widget key.
 */
package app.widget2;

import android.content.Context;

import app.collections.Intrinsics;

import app.coroutines.Continuation;

import app.files.LocalFileProvider;

import app.intrinsics.CoroutineSingletons;

import app.lang.Unit;

import app.widgetconfig.WidgetCollectionConfigurationHolder;

import java.io.File;

public final class GeoMapFragment extends WidgetDataLoader implements LocalFileProvider {
    public final Context context;
    public final String cacheKey;

    public GeoMapFragment(Context context, WidgetCollectionConfigurationHolder widgetCollectionConfigurationHolder) {
        super(widgetCollectionConfigurationHolder);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(widgetCollectionConfigurationHolder, "widgetCollectionConfigurationHolder");
        this.context = context;
        // The inherited widgetKey is read after the parent constructor has run and is captured
        // once. A later change to it does not change the cache key.
        this.cacheKey = widgetKey;
    }

    // The given file is ignored; the file resolved from the context is loaded instead.
    @Override
    public final Object prefetch(final File file, Continuation<? super Unit> continuation) {
        final Object prefetch = super.prefetch(
                LocalFileProvider.DefaultImpls.getFile(this, context), continuation);
        // The suspension marker is passed back unchanged so that the caller suspends. Any other
        // result from the parent is replaced by Unit.
        return prefetch == CoroutineSingletons.COROUTINE_SUSPENDED ? prefetch : Unit.INSTANCE;
    }

    @Override
    public final String getCacheKey() {
        return cacheKey;
    }
}
