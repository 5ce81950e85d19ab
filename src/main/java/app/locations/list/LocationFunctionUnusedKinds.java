/*
 * Builds the serial descriptor of a map entry from a key serializer and a value serializer. Every
 * caseIndex reaches the default branch. That branch adds a required "key" element and then a
 * required "value" element to the builder passed as obj, and returns Unit.
 */
package app.locations.list;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

// The kind R8 merged into LocationFunction that nothing in the tree constructs (a map entry's
// serial descriptor); moved here, out of the build. LocationFunction keeps kind 0 (the location
// list's favourite toggle) as its default.
final class LocationFunctionUnusedKinds {
    static Object invoke(int caseIndex, Object owner, Object data, Object obj) {
        switch (caseIndex) {
            default:
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                KSerializer keySerializer = (KSerializer) this.owner;
                // A null serializer or builder throws here, before the builder is touched, so a
                // failed call leaves the builder with no elements.
                Intrinsics.checkNotNullParameter(keySerializer, "$keySerializer");
                KSerializer valueSerializer = (KSerializer) this.data;
                Intrinsics.checkNotNullParameter(valueSerializer, "$valueSerializer");
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // Neither element has annotations or is optional, so both key and value must be
                // present.
                List emptyList = EmptyList.INSTANCE;
                // The elements are added in this order, so "key" gets element index 0 and "value"
                // gets index 1.
                builder.element("key", keySerializer.getDescriptor(), emptyList, false);
                builder.element("value", valueSerializer.getDescriptor(), emptyList, false);
                return Unit.INSTANCE;
        }
    }
}
