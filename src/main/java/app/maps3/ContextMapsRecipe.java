/*
 * Loads maps content from the file that AssetsSource's default resolveFile returns for the stored
 * Context, and ignores the directory passed to apply. The inherited MapsRecipe.apply then reads
 * config.json under that location and stores the decoded configuration in the repository.
 */
package app.maps3;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.content.recipe.AssetsSource;

import kotlin.coroutines.Continuation;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContextMapsRecipe extends MapsRecipe implements AssetsSource {

    public final Context context;
    public final java.lang.String recipeName;

    public ContextMapsRecipe(Context context, MapsRepository mapsRepository) {
        super(mapsRepository);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mapsRepository, "mapsRepository");
        this.context = context;
        // The superclass constructor has already run and set name, so recipeName is "maps".
        recipeName = name;
    }

    @Override
    public final java.lang.String getRecipeName() {
        return recipeName;
    }

    @Override
    public final Object apply(File mapsDirectory, Continuation<? super Unit> continuation) {
        // Reads the file resolved through the context instead of mapsDirectory
        Object result = super.apply(AssetsSource.DefaultImpls.resolveFile(this, this.context), continuation);
        // If the parent call suspended, its marker is handed back unchanged; any other result is
        // replaced with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
