/*
 * Exposes the ContentArchiveOpener constructor as a callable object. invoke casts its two
 * arguments to ZipArchiveOperations and Json, null-checks both and returns a new opener.
 * ArchiveDefinition calls it through the shared INSTANCE.
 */
package app.content;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import functions.BindingFactory;
import kotlinx.serialization.json.Json;
import app.zip.ZipArchiveOperations;

import com.allevan.core.content.archive.ContentArchive;
import com.allevan.core.content.archive.ContentArchiveOpener;

/**
 * Function reference to the ContentArchiveOpener constructor. The arity 2 given to INSTANCE matches the
 * two arguments invoke takes.
 */
public final class ArchiveFactory extends FunctionReferenceImpl implements BindingFactory {
    public static final ArchiveFactory INSTANCE = new ArchiveFactory(2, ContentArchiveOpener.class, "<init>", "<init>(Lcom/allevan/toolkit/zip/ZipClient;Lkotlinx/serialization/json/Json;)V", 0);

    @Override
    public Object invoke(Object zipArchiveOperations, Object json) {
        // The cast comes first, so a wrongly typed argument throws ClassCastException. A null
        // passes the cast and is then stopped by checkNotNullParameter.
        ZipArchiveOperations p0 = (ZipArchiveOperations) zipArchiveOperations;
        Json p1 = (Json) json;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new ContentArchiveOpener(p0, p1);
    }

    public ArchiveFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
