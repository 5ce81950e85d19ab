package app.buttonwidget;

import com.google.android.gms.internal.measurement.e0_2;

import scope.ComponentContext;

import descriptors.Property;

import app.image.ImageService;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import properties.PropertyImpl;

import proto.ProtoMessage;

import providers.ProviderDescriptor;
import providers.ProviderFactory;
import providers.ProviderKey;
import providers.ProviderOwner;

import registry.FactoryDefinition;

import results.ProviderResult;

import app.translation.TextTranslator;

import types.JavaType;

// Deferred lookup chosen by kind: kinds 0 and 1 resolve a service from a component context
// with a copy of the arguments; any other kind creates a property's value through its provider.
public final class ProviderThunk implements Function0 {
    public final int kind;

    public final Object owner;

    public final Object proto;

    public final Object property;

    public ProviderThunk(Object owner, Object proto, Object property, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.proto = proto;
        this.property = property;
    }

    /**
     * Kinds 0 and 1 read property as the argument array and proto as the qualifier.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
        case 0: {
            Object[] args = (Object[]) property;
            // The arguments are copied so later changes to the caller's array do not reach the
            // factory.
            Object imageService = e0_2.g(((ComponentContext) owner).resolve(Reflection.getOrCreateKotlinClass(ImageService.class), proto, new FactoryDefinition(Arrays.copyOf(args, args.length))));
            return imageService;
        }
        case 1: {
            Object[] args = (Object[]) property;
            Object textTranslator = e0_2.g(((ComponentContext) owner).resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), proto, new FactoryDefinition(Arrays.copyOf(args, args.length))));
            return textTranslator;
        }
        // Here owner, proto and property must be a ProviderOwner, a ProtoMessage and a
        // PropertyImpl, or the casts fail.
        default: {
            ProviderOwner providerOwner = (ProviderOwner) owner;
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
            return (ProviderResult) factory.create(key, protoMessage, returnType);
        }
        }
    }
}
