/*
 * Looks up the JsonConditionParser bound under a condition key in the app component and seeds
 * metadata-query conditions with their parameters. When the lookup fails, it returns null instead
 * of throwing.
 */
package app.conditions;

import di.AppComponent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;

import scope.ComponentContext;

import logging.Logger;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.conditions.MetadataQueryCondition;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

public final class MetadataConditionFactory implements ConditionFactory {
    @Override
    public final JsonConditionParser create(ConditionInfo.Key key, JsonElement metadata) {
        JsonConditionParser condition = null;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(metadata, "metadata");

        try {
            ComponentContext context = AppComponent.component();
            // No extra parameters are passed, so the key alone selects the binding.
            Object[] params = new Object[0];
            JsonConditionParser resolved = (JsonConditionParser) e0_2.g(context.get(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), key, new FactoryDefinition(Arrays.copyOf(params, 0))));
            // A MetadataQueryCondition reads its parameters from this state flow, so the metadata
            // is pushed in before the condition is returned; a null flow is skipped.
            if (resolved instanceof MetadataQueryCondition) {
                MutableStateFlow ref = ((MetadataQueryCondition)resolved).parametersState;
                if (ref != null) {
                    ref.setValue(metadata);
                }
            }
            condition = resolved;
        } catch (Throwable throwable) {
            Logger logger = AppComponent.component().logger();
            Logger.log(logger, "Condition was not resolved for " + key + ": " + throwable.getMessage(), null, new Object[0], 6);
        }

        return condition;
    }
}
