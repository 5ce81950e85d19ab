/*
 * Holds the suspended state of KibaMainActivity.handleDynamicLink. On resume it stores the result
 * it was given and re-enters that method with itself as the continuation. The activity and label
 * fields carry state across each re-entry.
 */
package app.dorlalor.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.lorroren.ui.activity.KibaMainActivity", f = "KibaMainActivity.kt", l = 240, m = "redirectWithFirebaseDynamicLink")
public final class RedirectWithFirebaseDynamicLinkContinuation extends ContinuationImpl {
    public KibaMainActivity activity;
    public int label;
    public final KibaMainActivity outerActivity;
    public Object result;

    public RedirectWithFirebaseDynamicLinkContinuation(KibaMainActivity kibaMainActivity, Continuation<? super RedirectWithFirebaseDynamicLinkContinuation> continuation) {
        super((Continuation) continuation);
        this.outerActivity = kibaMainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, the usual Kotlin marker that this
        // entry is a resumption and not a first call.
        this.label |= Integer.MIN_VALUE;
        return KibaMainActivity.handleDynamicLink(this.outerActivity, null, this);
    }
}
