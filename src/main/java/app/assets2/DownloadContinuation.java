/*
 * Holds the suspended state of ConcreteAssetsManager.download between resumptions: the last
 * result, the state label, and a String and a File kept across the suspension point.
 */
package app.assets2;

import java.io.File;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.core.asset.manager.ConcreteAssetsManager", f = "ConcreteAssetsManager.kt", l = {135}, m = "download")
public final class DownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public String L$0;
    public File L$1;
    public final ConcreteAssetsManager manager;

    public DownloadContinuation(ConcreteAssetsManager concreteAssetsManager, kotlin.coroutines.Continuation continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.manager = concreteAssetsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, so download can tell a resumption from a fresh
        // call while the lower bits keep the state.
        this.label |= Integer.MIN_VALUE;
        return ConcreteAssetsManager.download(this.manager, null, null, this);
    }
}
