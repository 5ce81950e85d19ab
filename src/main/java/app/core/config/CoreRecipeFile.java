/*
 * Core recipe backed by an assets source: it keeps the Android context so that writes go to the
 * file AssetsSource resolves for this recipe.
 */
package app.core.config;

import android.content.Context;

import app.content.recipe.AssetsSource;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoreRecipeFile extends CoreRecipe implements AssetsSource {
    public final Context context;
    public final String recipeName;

    public CoreRecipeFile(Context context, CoreConfigurationHolder coreConfigurationHolder) {
        super(coreConfigurationHolder);
        this.context = context;
        // Copies name, which the CoreRecipe constructor has already set to "core".
        recipeName = name;
    }

    // The given file is ignored; the configuration goes to this recipe's assets file.
    @Override
    public final Object write(File databaseFile, Continuation<? super Unit> continuation) {
        Object result = super.write(AssetsSource.DefaultImpls.fileFor(this, context), continuation);
        // A suspended base write must hand back the marker unchanged so the coroutine can resume
        // later; a finished write yields Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getRecipeName() {
        return recipeName;
    }
}
