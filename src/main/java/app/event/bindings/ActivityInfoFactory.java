/*
 * Zero-argument constructor reference for ActivitiesListFeature: load returns a new instance per
 * call and caches nothing. Its static block runs on the first read of INSTANCE, for example from
 * ActivityInfoProvider.
 */
package app.event.bindings;

import com.allevan.event.activity.ActivitiesListFeature;

import functions.Loader;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActivityInfoFactory extends FunctionReferenceImpl implements Loader {
    public static final int INSTANCE;

    public ActivityInfoFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object load() {
        return new ActivitiesListFeature();
    }

    static {
        INSTANCE = 0;
        // The constructor reference is built once but not kept.
        new ActivityInfoFactory(0, ActivitiesListFeature.class, "<init>", "<init>()V", 0);
    }
}
