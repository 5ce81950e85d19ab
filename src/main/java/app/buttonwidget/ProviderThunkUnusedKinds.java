/*
 * Holds an owner, a message and a property, and on invoke asks the owner's provider factory for a
 * value for that property. invoke casts the three fields, reads the owner's descriptor, turns the
 * descriptor's key into a ProviderKey, and passes that key, the message and the property's return
 * type to the descriptor's factory. Every kind value reaches the same default branch, so kind
 * never changes the result.
 */
package app.buttonwidget;

import descriptors.Property;
import kotlin.jvm.internal.Intrinsics;
import properties.PropertyImpl;
import proto.ProtoMessage;
import providers.ProviderDescriptor;
import providers.ProviderFactory;
import providers.ProviderKey;
import providers.ProviderOwner;
import results.ProviderResult;
import types.JavaType;

// The kind R8 merged into ProviderThunk that nothing in the build constructs (a property's value
// made through its provider: ProviderOwner, ProtoMessage, PropertyImpl, none of them in the tree);
// moved here, out of the build. ProviderThunk keeps kinds 0 and 1 (the button widget's image
// service and translator) and takes kind 1 as its default.
final class ProviderThunkUnusedKinds {
    final int kind;
    final Object owner;
    final Object proto;
    final Object property;

    /**
     * The fields are final and set only here; invoke reads them as they were at construction.
     */
    ProviderThunkUnusedKinds(Object owner, Object proto, Object property, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.proto = proto;
        this.property = property;
    }

    Object invoke() {
        switch (kind) {
        // Here owner, proto and property must be a ProviderOwner, a ProtoMessage and a
        // PropertyImpl, or the casts fail.
        default: {
            ProviderOwner providerOwner = (ProviderOwner) owner;
            // Each cast is followed by a null check, so a null field fails with its captured name
            // before the factory is reached.
            Intrinsics.checkNotNullParameter(providerOwner, "this$0");
            ProtoMessage protoMessage = (ProtoMessage) proto;
            Intrinsics.checkNotNullParameter(protoMessage, "$proto");
            Property property = (PropertyImpl) this.property;
            Intrinsics.checkNotNullParameter(property, "$property");
            ProviderDescriptor descriptor = providerOwner.descriptor;
            // The key is resolved from the descriptor and must not be null; a null key throws
            // before the factory runs.
            ProviderKey key = providerOwner.resolveKey(descriptor.key);
            Intrinsics.checkNotNull(key);
            ProviderFactory factory = descriptor.definition.factory;
            // The property's declared return type tells the factory what kind of value to produce.
            JavaType returnType = property.getReturnType();
            Intrinsics.checkNotNullExpressionValue(returnType, "getReturnType(...)");
            // The factory's result is cast to ProviderResult, so a factory returning another type
            // fails here, not at the caller.
            return (ProviderResult) factory.create(key, protoMessage, returnType);
        }
        }
    }
}
