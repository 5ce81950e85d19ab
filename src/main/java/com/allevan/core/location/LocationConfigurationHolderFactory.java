/*
 * Wraps the no-argument LocationConfigurationHolder constructor as a zero-arity function
 * reference. Each invoke call returns a new holder, and the arity, owner, name and signature go to
 * FunctionReferenceImpl so it can describe the reference reflectively.
 */
package com.allevan.core.location;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import locationconfig.LocationConfigurationHolder;

public final class LocationConfigurationHolderFactory extends FunctionReferenceImpl implements Function0 {
    public static final int INSTANCE;

    static {
        INSTANCE = 0;
        new LocationConfigurationHolderFactory(0, LocationConfigurationHolder.class, "<init>", "<init>()V", 0);
    }

    /**
     * No caching happens here, so any sharing of one holder depends on the scope it is bound
     * under.
     */
    @Override
    public final Object invoke() {
        return new LocationConfigurationHolder();
    }

    public LocationConfigurationHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
