/*
 * A single static field, set once at class load to Dispatchers.getIO(); the private constructor
 * stops instances.
 */
package app.encoding;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * The shared background context the inbox repository runs its requests on.
 */
public final class CodecHolder {

    public static final CoroutineContext codec = Dispatchers.getIO();

    private CodecHolder() { }
}
