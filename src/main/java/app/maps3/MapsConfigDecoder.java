/*
 * Decodes a JSON string into a MapsConfiguration as a one-argument function object, which
 * MapsRecipe passes to its base class as the decoder. Each call resolves a Json instance from the
 * app component and decodes the text with the MapsConfiguration serializer. On a
 * SerializationException it logs the receiver's class and the error message, then rethrows, so
 * callers still see the failure.
 */
package app.maps3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.maps.recipe.MapsConfiguration;

import scope.ComponentContext;

import kotlinx.serialization.SerializationException;

import di.AppComponent;

import kotlin.jvm.functions.Function1;

import registry.FactoryDefinition;

import kotlinx.serialization.json.Json;

import java.util.Arrays;

import kotlin.Unit;

import logging.Logger;

import model.SerializableModel;

public final class MapsConfigDecoder extends FunctionReferenceImpl implements Function1 {
    private final MapsConfiguration toString(String text) {
        Intrinsics.checkNotNullParameter(text, "p0");
        // The stored function-reference receiver is used only to name its class in the error
        // message.
        SerializableModel.LogCompanion receiver = (SerializableModel.LogCompanion) this.receiver;
        ComponentContext component = AppComponent.getComponent();
        Object[] parameters = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // The Json instance is looked up on every call rather than cached, with an empty parameter
        // array for the factory definition.
        Json decoder = (Json) e0_2.g(component.resolve(Reflection.getOrCreateKotlinClass(Json.class),
                qualifier, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
        Object decoded;
        try {
            decoded = decoder.decodeFromString(MapsConfiguration.Companion.serializer(), text);
        } catch (SerializationException e) {
            Logger.log(AppComponent.getComponent().getLogger(),
                    Messages.build("String decoding of ", receiver.getClass(), " went wrong: ", e.getMessage()), null,
                    new Object[0], 6);
            // Rethrowing lets the failure reach MapsRecipe.apply; only SerializationException is
            // logged here, and other exceptions pass through unlogged.
            throw e;
        }
        return (MapsConfiguration) decoded;
    }

    @Override
    public final Object invoke(Object value) {
        // Entry point for Function1; the argument must be a String or the cast throws
        // ClassCastException.
        return toString((String) value);
    }

    public MapsConfigDecoder(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
