/*
 * Coroutine frame for `Zip4jClient.extractEncrypted`. It stores the resumed result, the state
 * label and the `zipFile` kept across suspension. `invokeSuspend` re-enters `extractEncrypted`
 * with null arguments, and that method then takes its state from this frame.
 */
package app.zip;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.toolkit.zip.Zip4jClient", f = "Zip4jClient.kt", l = {61}, m = "unZipEncryptedFile")
public final class UnZipEncryptedContinuation extends ContinuationImpl {

    public final Zip4jClient client;
    public Object result;
    public int label;
    public File zipFile;

    public UnZipEncryptedContinuation(Zip4jClient client, Continuation<? super UnZipEncryptedContinuation> continuation) {
        super((Continuation) continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, so the callee reuses this frame instead of creating
        // another.
        this.label |= Integer.MIN_VALUE;
        return this.client.extractEncrypted(null, null, null, this);
    }
}
