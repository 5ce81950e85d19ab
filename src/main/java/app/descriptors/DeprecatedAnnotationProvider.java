/*
 * Supplies the fixed value arguments for a deprecation descriptor: a one-entry map from the
 * deprecation argument name to the message "Deprecated in Java".
 */
package app.descriptors;

import app.functions.Loader;

import app.reflection.StateProperty;

import app.utils.CollectionHelpers;

import app.names.Name;

import app.constants.StringValue;

import app.tuples.Pair;

public final class DeprecatedAnnotationProvider implements Loader {
    public static final DeprecatedAnnotationProvider instance = new DeprecatedAnnotationProvider();

    @Override // app.functions.Loader
    public final Object invoke() {
        StateProperty<Object>[] stateProperties = DeprecatedAnnotationDescriptor.PROPERTIES;
        Name name = JavaAnnotationNames.DEPRECATED_NAME;
        // A new map is built on every call; caching is left to the lazy value that invokes this
        // provider.
        return CollectionHelpers.mapOf(new Pair<>(name, new StringValue("Deprecated in Java")));
    }
}
