/*
 * Exposes the three-argument RemoteOTARepository constructor as a Function3. invoke casts its
 * arguments positionally to APIProvider, FileStore and Logger, null-checks each and returns a new
 * repository. ContentClientDefinition calls it through INSTANCE, so callers must keep that
 * argument order.
 */
package app.content;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.files.FileStore;
import kotlin.jvm.functions.Function3;
import app.httpclient.APIProvider;
import logging.Logger;

import ota.repository.RemoteOTARepository;

public final class ContentClientFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches the three parameters invoke takes; the owner class together with the
     * "<init>" name marks the target as a constructor.
     */
    public static final ContentClientFactory INSTANCE = new ContentClientFactory(3, RemoteOTARepository.class, "<init>", "<init>(Lcom/allevan/toolkit/httpclient/APIProvider;Lcom/allevan/toolkit/storage/StorageManager;Lcom/allevan/toolkit/logging/Logging;)V", 0);

    @Override
    public Object invoke(Object apiProvider, Object fileStore, Object logger) {
        APIProvider p0 = (APIProvider) apiProvider;
        FileStore p1 = (FileStore) fileStore;
        Logger p2 = (Logger) logger;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return new RemoteOTARepository(p0, p1, p2);
    }

    public ContentClientFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
