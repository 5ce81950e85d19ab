/*
 * Builds the value when invoked, not when constructed. Each call casts owner to ComponentContext
 * and asks it to resolve a class under the qualifier proto. It wraps a copy of the property array
 * in a FactoryDefinition and passes the result through e0_2.g.
 */
package app.buttonwidget;

import com.google.android.gms.internal.measurement.e0_2;

import scope.ComponentContext;

import app.image.ImageService;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;

import app.translation.TextTranslator;

// Deferred lookup chosen by kind: kind 0 resolves the image service, any other kind the translator,
// from a component context with a copy of the arguments.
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

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0: {
            // property must be an Object[] and owner a ComponentContext, or the call fails with a
            // ClassCastException.
            Object[] args = (Object[]) property;
            // Arrays.copyOf gives a shallow copy, so replacing slots in the caller's array later
            // does not change this definition.
            Object imageService = e0_2.g(((ComponentContext) owner).resolve(Reflection.getOrCreateKotlinClass(ImageService.class), proto, new FactoryDefinition(Arrays.copyOf(args, args.length))));
            return imageService;
        }
        default: {
            Object[] args = (Object[]) property;
            // Same steps as kind 0, but resolving the translator class.
            Object textTranslator = e0_2.g(((ComponentContext) owner).resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), proto, new FactoryDefinition(Arrays.copyOf(args, args.length))));
            return textTranslator;
        }
        }
    }
}
