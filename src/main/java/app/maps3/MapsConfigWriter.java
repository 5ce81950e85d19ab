/*
 * Writes a MapsConfiguration to a file as UTF-8 text, exposed as a shared two-argument function
 * object that MapsRecipe gives its base class as the writer. The model is encoded through
 * SerializableModel.ModelDefaults, and writeText replaces any existing file contents with the
 * result.
 */
package app.maps3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.allevan.maps.recipe.MapsConfiguration;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import functions.BindingFactory;

import java.io.File;

import kotlin.Unit;

import serialization.SerializableFiles;
import model.SerializableModel;

public final class MapsConfigWriter extends FunctionReferenceImpl implements BindingFactory {
    /**
     * One shared instance; its reference metadata names SerializableFiles.writeToPath, while the
     * actual encoding and writing happen in the private invoke.
     */
    public static final MapsConfigWriter INSTANCE = new MapsConfigWriter(2, SerializableFiles.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);

    public MapsConfigWriter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    private final void invoke(MapsConfiguration configuration, File file) {
        Intrinsics.checkNotNullParameter(configuration, "p0");
        Intrinsics.checkNotNullParameter(file, "p1");
        String encoded = SerializableModel.ModelDefaults.encode(configuration);
        FilesKt.writeText(file, encoded, Charsets.UTF_8);
    }

    @Override
    public final Object invoke(Object configuration, Object file) {
        invoke((MapsConfiguration)configuration, (File)file);
        return Unit.INSTANCE;
    }
}
