/*
 * Acts as a zero-arity function reference to GeoMapFeature's no-argument constructor. invoke
 * builds the feature directly rather than through the stored reference metadata. placeholderIndex
 * is always 0.
 */
package com.allevan.maps.geomap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Constructor reference creating a new GeoMapFeature. */
public final class GeoMapFeatureFactory extends FunctionReferenceImpl implements Function0 {
    public static final int placeholderIndex;

    static {
        placeholderIndex = 0;
        new GeoMapFeatureFactory(0, GeoMapFeature.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new GeoMapFeature();
    }

    public GeoMapFeatureFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
