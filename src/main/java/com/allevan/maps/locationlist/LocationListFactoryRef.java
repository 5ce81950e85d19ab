/*
 * A function reference to the no-argument constructor of MyLocationsListFeature. Each load() call
 * builds a new instance.
 */
package com.allevan.maps.locationlist;

import binding.Loader;
import jvm.FunctionReferenceImpl;

public final class LocationListFactoryRef extends FunctionReferenceImpl implements Loader {
    /**
     * INIT is assigned in the static block rather than at its declaration, so it is not a
     * compile-time constant. Reading it therefore runs this class's static initializer.
     */
    public static final int INIT;

    static {
        INIT = 0;
        new LocationListFactoryRef(0, MyLocationsListFeature.class, "<init>", "<init>()V", 0);
    }

    public LocationListFactoryRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object load() {
        return new MyLocationsListFeature();
    }
}
