/*
 * Packs four no-argument lambdas into one Function0, dispatching on caseIndex and casting receiver
 * for each case. Case 0 builds the wrapped delegate for a BaseActivity. Case 1 wraps a T9.e_2 in
 * its nested a type. Case 2 starts a coroutine for a ListFragment in grid mode, and any other
 * index returns a ColorScheme.Background.Holder's value.
 */
package app.dorlalor.main;

import app.utils.MiscHelpers;

import app.list.ListFragment;

import app.list.ListFragment.ListFragmentContinuation;

import com.allevan.lorroren.color.ColorScheme;
import com.allevan.lorroren.list.initializer.ListLayoutData;
import com.allevan.lorroren.list.initializer.ListMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MainActivityLambda implements Function0 {
    public final int caseIndex;
    public final Object receiver;

    public MainActivityLambda(Object obj, int i) {
        this.caseIndex = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        Object invoke;
        Object obj = this.receiver;
        switch (this.caseIndex) {
            case 0:
                invoke = BaseActivity.createDelegateWrapper((BaseActivity) obj);
                break;
            case 1:
                T9.e_2 painter = (T9.e_2) obj;
                Intrinsics.checkNotNullParameter(painter, "this$0");
                invoke = new T9.e_2.a(painter);
                break;
            case 2:
                KProperty<Object>[] properties = ListFragment.delegatedProperties;
                ListFragment listFragment = (ListFragment) obj;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                // Only the grid mode is handled here
                if (!(((ListLayoutData) listFragment.getData()).mode instanceof ListMode.Grid)) {
                    // A mode other than grid reaches this throw before anything is launched, so no
                    // coroutine is started for it.
                    throw new oc.l_2();
                }
                // Started with an empty context and the default start mode in the scope from
                // MiscHelpers.getOrCreateScope, so invoke returns Unit at once without waiting for
                // the coroutine.
                kotlinx.coroutines.BuildersKt.launch(MiscHelpers.getOrCreateScope(listFragment.H()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListFragmentContinuation(listFragment, null));
                invoke = Unit.INSTANCE;
                break;
            default:
                ColorScheme.Background.Holder holder = (ColorScheme.Background.Holder) obj;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                invoke = holder.value;
                break;
        }
        return invoke;
    }
}
