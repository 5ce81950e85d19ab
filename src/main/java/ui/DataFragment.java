/*
 * Base fragment that carries a typed data object and can produce it through a loader when none was
 * passed in. The constructor requires a public no-argument constructor on the concrete class. When
 * given data, the constructor caches it, puts it in the app's LayoutDataStore under its hash code
 * and records that code in the fragment arguments. getData returns the cached value, or on a read
 * with an empty cache runs the cache's loader and keeps its result. Subclasses supply
 * loadData(String), which LoadDataReference calls on its receiver.
 */
package ui;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import di.AppComponent;

import log.LogLevel;
import logging.Logger;

import model.SerializableModel;

import lazy.LazyValue;

import lambdas.FragmentCallback;

import androidx.core.os.BundleKt;

import kotlin.reflect.KProperty;

import scope.ComponentContext;

import registry.FactoryDefinition;

import layout.LayoutDataStore;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.e0_2;

import android.os.BaseBundle;

import java.util.Arrays;

public abstract class DataFragment<T extends SerializableModel<T>> extends BaseFragment {
    public static final KProperty<Object>[] PROPERTIES;
    public static final Companion Companion;
    private final T data;
    /**
     * Stays empty until the constructor is given data or getData loads it.
     */
    public final LazyValue dataCache;

    public static final class LoadDataReference extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(final Object key) {
            String s = (String) key;
            Intrinsics.checkNotNullParameter(s, "p0");
            // Delegates to the subclass's loadData through the bound receiver.
            return ((DataFragment) this.receiver).loadData(s);
        }

        public LoadDataReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
            super(arity, receiver, owner, name, signature, flags);
        }
    }

    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(DataFragment.class, "data", "getData()Lcom/allevan/core/data/KiboSerializable;", 0);
        PROPERTIES = new KProperty[]{Reflection.property1(propertyReference1Impl)};
        Companion = new Companion();
    }

    public DataFragment(T t) throws NoSuchMethodException {
        super(0);
        this.data = t;
        FragmentCallback loader = new FragmentCallback(this, 4);
        this.dataCache = new LazyValue(loader);
        try {
            // Reflection throws NoSuchMethodException when the concrete class lacks a public empty
            // constructor; the error is logged and rethrown, so construction fails.
            getClass().getConstructor(null);
        } catch (Exception throwable) {
            Logger.Defaults.log(AppComponent.instance().logger(), LogLevel.ERROR, "You forgot to define a public empty constructor for this Fragment. \nRemember to mark it as deprecated.", null, new Object[0], 12);
            throw throwable;
        }
        if (t != null) {
            Intrinsics.checkNotNullParameter(PROPERTIES[0], "property");
            this.dataCache.value = t;
            // The data is stored under its hash code, which is kept in the fragment arguments.
            int i2 = t.hashCode();
            DataFragment.getLayoutDataStore().put(i2, t);
            // A fragment created without arguments first gets an empty bundle, so the key has
            // somewhere to go.
            if (getArguments() == null) {
                this.setArguments(BundleKt.bundleOf());
            }
            BaseBundle bundle = getArguments();
            if (bundle != null) {
                bundle.putInt("FragmentLayoutDataKeyArguments", i2);
            }
        }
    }


    /**
     * Fetches the store from the app component on each call rather than keeping a reference.
     */
    public static LayoutDataStore getLayoutDataStore() {
        ComponentContext componentContext = AppComponent.instance();
        Object[] args = new Object[0];
        Unit noQualifier = Unit.INSTANCE;
        return (LayoutDataStore) e0_2.g(componentContext.get(Reflection.getOrCreateKotlinClass(LayoutDataStore.class), noQualifier, new FactoryDefinition(Arrays.copyOf(args, 0))));
    }

    public final T getData() {
        KProperty<Object> property = DataFragment.PROPERTIES[0];
        LazyValue lazyValue = this.dataCache;
        Intrinsics.checkNotNullParameter(property, "property");
        Object value = lazyValue.value;
        // A null loader result fails the null check and is never cached, so the next read calls
        // the loader again.
        if (value == null) {
            value = ((Function0) lazyValue.loader).invoke();
            Intrinsics.checkNotNullParameter(value, "value");
            lazyValue.value = value;
        }
        return (T) value;
    }

    // the names the screens read their data by (the project picker, the project switching screen)
    public final T getParams() { return getData(); }
    public final T getLayoutData() { return getData(); }
    public final T getData2() { return getData(); }

    public abstract T loadData(String key);

    public static final class Companion {}
}
