/*
 * Loads a list's items synchronously: it runs a ListReducerItemsCollector on the reducer's
 * coroutine context and blocks the calling thread until the collector returns. Every caseIndex
 * takes the same branch, so the index does not change the result.
 */
package app.onboarding;

import app.list.viewmodel.ListReducerItemsCollector;
import com.allevan.lorroren.list.viewmodel.ListReducer;
import kotlinx.coroutines.BuildersKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DelegateFactory implements Function0 {
    public final int caseIndex;
    public final Object thisRef;

    public DelegateFactory(Object obj, int i) {
        this.caseIndex = i;
        this.thisRef = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            default:
            case 3: {
                // thisRef must be a non-null ListReducer. Another type fails the cast, and null
                // fails the check on the next line.
                ListReducer listReducer = (ListReducer) this.thisRef;
                Intrinsics.checkNotNullParameter(listReducer, "this$0");
                ListReducerItemsCollector collector = new ListReducerItemsCollector(listReducer, null);
                try {
                    return (List) BuildersKt.runBlocking(listReducer.coroutineContext, collector);
                } catch (InterruptedException e) {
                    // The waiting thread was interrupted: it fails like the load itself would.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
