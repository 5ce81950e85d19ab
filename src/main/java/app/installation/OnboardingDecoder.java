/*
 * One function class whose behaviour is chosen by kind. Kind 0 is a character predicate that
 * returns true for every non-null character; TemplateParser uses it for plain text. Any other kind
 * decodes a JSON string into an OnboardingContext, using the Json instance resolved from the app
 * component on every call. Serialization failures are logged and rethrown.
 */
package app.installation;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import di.AppComponent;

import scope.ComponentContext;

import registry.FactoryDefinition;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import logging.Logger;

import model.SerializableModel;

import app.parser.Parser;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.SerializationException;

import com.google.android.gms.internal.measurement.e0_2;

import com.allevan.lorroren.onboarding.OnboardingContext;

import java.util.Arrays;
import java.util.List;

public final class OnboardingDecoder implements Function1 {
    public final int kind;

    public OnboardingDecoder(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Character) obj).getClass();
                Parser<Character, List<TemplateParser.Placeholder>> parser = TemplateParser.parser;
                return Boolean.TRUE;
            default:
                String str = (String) obj;
                // Non-zero kinds require a non-null string.
                Intrinsics.checkNotNullParameter(str, "it");
                SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
                ComponentContext context = AppComponent.getContext();
                Object[] params = new Object[0];
                Unit unit = Unit.INSTANCE;
                // The decoder is looked up anew on each call through the component context, with
                // an empty parameter list.
                Json decoder = (Json) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Json.class), unit,
                        new FactoryDefinition(Arrays.copyOf(params, 0))));
                Object decoded;
                try {
                    decoded = decoder.decodeFromString(OnboardingContext.Companion.serializer(), str);
                } catch (SerializationException e) {
                    // Logs the failure at level 6 and rethrows it, so callers still get the
                    // SerializationException.
                    Logger.log(AppComponent.getContext().getLogger(),
                            Messages.concat("String decoding of ", logCompanion.getClass(), " went wrong: ", e.getMessage()), null,
                            new Object[0], 6);
                    throw e;
                }
                return (OnboardingContext) decoded;
        }
    }
}
