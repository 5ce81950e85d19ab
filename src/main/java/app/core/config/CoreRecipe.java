/*
 * Defines the recipe for the core configuration, keyed by ContentRecipeKey("Core", 1) and named
 * "core". It hands BaseRecipe two functions. One decodes a JSON string into a CoreConfiguration
 * with the Json instance from the app scope. The other serializes a configuration to JSON and
 * writes it to a file. Clearing the recipe sets the holder's store flow to null.
 */
package app.core.config;

import app.content.recipe.BaseRecipe;
import app.content.recipe.Recipe;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.recipe.ContentRecipeKey;
import model.SerializableModel;
import com.allevan.core.recipe.CoreConfiguration;

import registry.FactoryDefinition;

import di.AppComponent;

import java.io.File;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import logging.Logger;

public class CoreRecipe extends BaseRecipe<CoreConfiguration, CoreConfigurationHolder> implements Recipe {
    public final ContentRecipeKey recipeKey = new ContentRecipeKey("Core", Integer.valueOf(1));
    public final String name;

    public CoreRecipe(CoreConfigurationHolder coreConfigurationHolder) {
        // Fields are assigned only after this super call returns, so name and recipeKey are still
        // unset while the base constructor runs.
        super(coreConfigurationHolder, CoreRecipe::decodeFromString, CoreRecipe::writeToPath);
        name = "core";
    }

    // Decodes with the shared Json instance; decoding failures are logged and rethrown.
    private static CoreConfiguration decodeFromString(String string) {
        // The Json instance is looked up from the app scope on every decode rather than kept in a
        // field.
        Json json = (Json) e0_2.g(AppComponent.getScope().get(Reflection.getOrCreateKotlinClass(Json.class),
                Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        try {
            return json.decodeFromString(CoreConfiguration.Companion.serializer(), string);
        } catch (SerializationException exception) {
            Logger.error(AppComponent.getScope().getLogger(),
                    "String decoding of " + SerializableModel.Companion.getClass() + " went wrong: "
                            + exception.getMessage(),
                    null, new Object[0], 6);
            throw exception;
        }
    }

    private static Unit writeToPath(CoreConfiguration configuration, File file) {
        // writeText replaces the file's whole content with the UTF-8 JSON text.
        FilesKt.writeText(file, SerializableModel.ModelDefaults.toJson(configuration), Charsets.UTF_8);
        // Returns Unit so the method fits the two-argument function type BaseRecipe takes.
        return Unit.INSTANCE;
    }

    /**
     * Casts the holder's store to MutableStateFlow and sets it to null, so collectors of that flow
     * receive null in place of the configuration.
     */
    @Override
    public final void clear() {
        ((MutableStateFlow) configurationHolder.store).setValue(null);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final ContentRecipeKey getKey() {
        return recipeKey;
    }
}
