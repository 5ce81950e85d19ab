/*
 * Acts as the content recipe for a content's assets folder, in two steps. apply first reads that
 * folder's config.json, decodes it into an AssetsConfiguration and stores it on the holder's
 * store, and then installs the listed assets through the manager. process copies a folder tree.
 * The configuration has to be stored before installListedAssets runs, which is why load comes
 * first and completes without suspending.
 */
package assets.loader;

import app.assets2.AssetsManager;
import app.content.recipe.ContentRecipe;

import com.allevan.core.asset.recipe.AssetsConfiguration;
import com.allevan.core.content.recipe.ContentRecipeKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import model.SerializableModel;

/**
 * Content recipe of the assets ("assets" folder of a content): its config.json lists the assets
 * of the content (AssetsConfiguration), which is set on the holder the manager reads; applying
 * it then downloads the listed assets that are not installed yet (installListedAssets).
 */
public class AssetsLoader implements ContentRecipe {
    public final String name = "assets";
    public final ContentRecipeKey key = new ContentRecipeKey("Assets", 1);
    // the bundled configuration, at the path a content holds it
    public final String defaultAssetPath = "assets/config.json";
    public final AssetsManager assetsManager;
    public final DefaultAssetsLoader assetsConfigurationHolder;

    public AssetsLoader(AssetsManager assetsManager, DefaultAssetsLoader assetsConfigurationHolder) {
        // Either argument being null throws at once, naming the parameter.
        Intrinsics.checkNotNullParameter(assetsManager, "assetsManager");
        Intrinsics.checkNotNullParameter(assetsConfigurationHolder, "assetsConfigurationHolder");
        this.assetsManager = assetsManager;
        this.assetsConfigurationHolder = assetsConfigurationHolder;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ContentRecipeKey getKey() {
        return key;
    }

    @Override
    public Object apply(File file, Continuation<? super Unit> continuation) {
        // the configuration is read without suspending; then its assets are installed
        load(file, continuation);
        // The result is returned as is, so if the install suspends, apply suspends with it and
        // resumes through the same continuation.
        return InstallAssetsKt.installListedAssets(assetsManager, continuation);
    }

    /** Reads the configuration of the content's assets folder. */
    public Object load(File file, Continuation<? super Unit> continuation) {
        try {
            // A missing config.json throws FileNotFoundException, which is rethrown unchecked. The
            // stream is closed by saveStream's try-with-resources.
            return saveStream(this, new FileInputStream(new File(file, "config.json")), continuation);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Object process(File file, File file2, Continuation<? super Unit> continuation) {
        // Copies the tree under file into file2 and overwrites existing files (true); the first
        // copy error stops the copy by being rethrown unchecked.
        FilesKt.copyRecursively(file, file2, true, (f, e) -> { throw new UncheckedIOException(e); });
        return Unit.INSTANCE;
    }

    /** Decodes the assets configuration of the stream and sets it on the loader's holder. */
    public static Object saveStream(AssetsLoader loader, InputStream stream, Continuation<? super Unit> continuation) {
        String text;
        try (InputStream input = stream) {
            // The whole file is read into memory and decoded as UTF-8 before parsing.
            text = new String(input.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // If decoding throws, setValue is never reached and the holder keeps its earlier
        // configuration.
        AssetsConfiguration configuration = SerializableModel.Companion.decode(AssetsConfiguration.Companion.serializer(), text);
        loader.assetsConfigurationHolder.store.setValue(configuration);
        return Unit.INSTANCE;
    }
}
