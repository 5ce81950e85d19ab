/*
 * Three-argument suspend lambda that yields its first argument and ignores the second. Each invoke
 * builds a fresh instance bound to the given continuation, stores the first argument and runs
 * invokeSuspend at once, so no call ever suspends.
 */
package app.content3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.allevan.core.content.manager.CurrentProjectTagProviderKt$waitForContentApply$1", f = "CurrentProjectTagProvider.kt", l = {}, m = "invokeSuspend")
public final class CurrentProjectTagLambda extends SuspendLambda implements Function3 {

    public Object source;

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object sourceContent, Object currentTagProject, Object continuation) {
        // The arity 3 handed to SuspendLambda matches the three parameters of Function3.
        CurrentProjectTagLambda nextLambda = new CurrentProjectTagLambda(3, (Continuation<Object>) continuation);
        nextLambda.source = sourceContent;

        return nextLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Hands back the first argument unchanged.
        return source;
    }

    public CurrentProjectTagLambda(int x, Continuation continuation) {
        super(x, continuation);
    }
}
