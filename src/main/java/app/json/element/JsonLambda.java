/*
 * Runs one of several unrelated one-argument bodies, picked by kind, that support JSON query
 * handling and the JsonElement serial descriptor. Kind 0 turns a JsonQuery into its string form.
 * Kind 1 is a character predicate. Kind 2 fills a descriptor builder with one entry per JSON
 * element subtype. Every other kind takes the first value of a Pair.
 */
package app.json.element;

import com.allevan.core.json.JsonQuery;

import app.onboarding.ConstantFactory;
import app.onboarding.StateFactory;

import factories.ArrayFactory;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import serialization.DeferredDescriptor;

public final class JsonLambda implements Function1 {
    // selects which lambda body runs
    public final int kind;

    public JsonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a) {
        switch (this.kind) {
            case 0:
                {
                    JsonQuery step = (JsonQuery) a;
                    Intrinsics.checkNotNullParameter(step, "it");
                    return step.toString();
                }
            case 1:
                // True for every character except the single quote.
                return ((Character) a).charValue() != '\'';
            case 2:
                {
                    ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) a;
                    Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                    ConstantFactory primitiveFactory = new ConstantFactory(4);
                    // Each entry gets a DeferredDescriptor built from a supplier object instead of
                    // a ready descriptor.
                    DeferredDescriptor primitiveDescriptor = new DeferredDescriptor(primitiveFactory);
                    EmptyList annotations = EmptyList.INSTANCE;
                    // Entries are declared in call order, so JsonPrimitive comes first and
                    // JsonArray last. Each one is marked not optional.
                    builder.element("JsonPrimitive", primitiveDescriptor, annotations, false);
                    // Kind 4 falls to MixedValueSupplier's default branch, which returns
                    // JsonNullSerializer's descriptor.
                    MixedValueSupplier nullFactory = new MixedValueSupplier(4);
                    builder.element("JsonNull", new DeferredDescriptor(nullFactory), annotations, false);
                    ScreenClassSupplier literalFactory = new ScreenClassSupplier(5);
                    builder.element("JsonLiteral", new DeferredDescriptor(literalFactory), annotations, false);
                    StateFactory objectFactory = new StateFactory(4);
                    builder.element("JsonObject", new DeferredDescriptor(objectFactory), annotations, false);
                    ArrayFactory arrayFactory = new ArrayFactory(1);
                    builder.element("JsonArray", new DeferredDescriptor(arrayFactory), annotations, false);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The cast fails unless the pair's first value is a String.
                    Pair pair = (Pair) a;
                    Intrinsics.checkNotNullParameter(pair, "it");
                    return (String) pair.first;
                }
        }
    }
}
