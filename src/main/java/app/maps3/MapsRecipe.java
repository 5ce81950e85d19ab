/*
 * Content recipe for maps. Construction gives the base class a JSON-to-MapsConfiguration decoder
 * and a file writer. apply reads config.json from the given directory, decodes it with the
 * inherited decoder and hands the result to the repository. clearRepository empties the
 * repository, so queries return nothing until the next successful apply. The key identifies the
 * recipe as "Maps" with the value 2.
 */
package app.maps3;

import kotlin.jvm.internal.Intrinsics;
import app.content.recipe.BaseContentRecipe;
import app.content.recipe.ContentRecipe;
import app.content.recipe.TryContentRecipe;

import com.allevan.core.content.recipe.ContentRecipeInfo;
import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.maps.recipe.MapsConfiguration;

import kotlin.coroutines.Continuation;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import java.io.File;

import kotlin.Unit;

import model.SerializableModel;

public class MapsRecipe extends BaseContentRecipe<MapsConfiguration> implements ContentRecipe {
    public final MapsRepository repository;

    public final java.lang.String name;

    public MapsRecipe(MapsRepository repository) {
        super(new MapsConfigDecoder(1, SerializableModel.Companion, SerializableModel.LogCompanion.class, "decodeFromString",
                "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;", 0), MapsConfigWriter.INSTANCE);
        Intrinsics.checkNotNullParameter(repository, "mapsRepository");
        this.repository = repository;
        // name is set only after super() returns, but still before a subclass constructor body
        // runs, so ContextMapsRecipe sees "maps".
        name = "maps";
    }

    public final ContentRecipeKey key = new ContentRecipeKey("Maps", 2, null, new ContentRecipeInfo("Maps", 2));

    @Override
    public final void clearRepository() {
        repository.clear();
    }

    @Override
    public Object apply(File file, Continuation<? super Unit> continuation) {
        // Expects config.json directly inside file. A missing file throws from readText and a
        // decode failure propagates from the decoder; in both cases setConfiguration is skipped
        // and the previous configuration stays in place.
        String config = FilesKt.readText(new File(file, "config.json"), Charsets.UTF_8);
        MapsConfiguration model = decoder.invoke(config);
        repository.setConfiguration(model);
        return Unit.INSTANCE;
    }

    @Override
    public final java.lang.String getName() {
        return name;
    }

    @Override
    public final ContentRecipeKey getKey() {
        return key;
    }
}
