/*
 * Produces the run configuration. The file store copies the bundled content/runConfig.json asset
 * to the cache, the copy is read as UTF-8, and the text is decoded with the resolved Json
 * instance. Only the copy and the read happen under a lock on the class. A missing asset, or text
 * that does not match RunConfiguration's serializer, makes invoke throw.
 */
package app.contentfactories;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;

import kotlinx.serialization.json.Json;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.initialcontent.RunConfiguration;

import app.files.FileStore;
import registry.FactoryDefinition;
import scope.ComponentContext;

import java.io.File;

/**
 * Reads the run configuration (kind 9): the bundled content/runConfig.json asset, copied to the
 * cache by the file store and decoded with the JSON codec bound in the receiver.
 */
public final class RunConfigurationFactory implements Function2 {
    public final int kind;

    public RunConfigurationFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition it = (FactoryDefinition) parameters;
        Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        FileStore fileStore = (FileStore) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(FileStore.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        // Both dependencies are resolved before the lock is taken, so resolution never runs while
        // the lock is held.
        Json json = (Json) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        String text;
        // Each read copies the asset over the same cache file: one copy and read at a time, so no
        // read sees the file while another copy has emptied it.
        synchronized (RunConfigurationFactory.class) {
            text = FilesKt.readText(fileStore.copyAssetToCache("content/runConfig.json"), Charsets.UTF_8);
        }
        // Decoding happens outside the lock, so another call may copy the file while this one
        // decodes the text it has already read.
        return json.decodeFromString(RunConfiguration.Companion.serializer(), text);
    }
}
