/*
 * Coroutine frame for `Zip4jClient.unZip`. It holds the resumed result and the state label, plus
 * the `zipFile` and `destinationDir` that `unZip` keeps across suspension. On resume,
 * `invokeSuspend` re-enters `unZip` with null arguments, and `unZip` reads its state back from
 * this frame.
 */
package app.zip;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.toolkit.zip.Zip4jClient", f = "Zip4jClient.kt", l = {96}, m = "unZip")
public final class UnZipContinuation extends ContinuationImpl {

    public final Zip4jClient client;
    public Object result;
    public int label;
    public File zipFile;
    public File destinationDir;

    public UnZipContinuation(Zip4jClient client, Continuation<? super UnZipContinuation> continuation) {
        super((Continuation) continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, so `unZip` reuses it rather than
        // allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.client.unZip(null, null, null, this);
    }
}
