package app.filtering;

import A4.A_2;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import android.view.View;

import cards.CardAdapter;

import com.allevan.lorroren.filtering.FilteringInfoResponse;
import com.allevan.lorroren.filtering.FilteringManager;

import elvetix.CheckInModuleIdCoroutine;
import elvetix.ElvetixFragment;
import elvetix.ElvetixStateCoroutine;

import app.image.ImageResult;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.schedule.ListItem;

import me.c0_2;

import kotlin.Unit;

import viewbinding.CardBinding;

/**
 * Dispatches on mode to one of several unrelated one-argument lambdas; target is the captured
 * receiver and must match the type that mode casts it to, or a ClassCastException follows.
 */
public final class FilterDispatchFunction implements kotlin.jvm.functions.Function1 {

    public final int mode;

    public final Object target;

    public FilterDispatchFunction(Object obj, int i2) {
        this.mode = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        ListItem.Card card = null;

        int selector = this.mode;
        Object target = this.target;
        switch (selector) {
            case 0: {
                // Every filter id in the list is reset to a Cleared selection, one updateFilter
                // call per id; an empty list changes nothing.
                List list = (List) obj;
                FilteringManager this$0 = (FilteringManager) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    this$0.updateFilter(new FilteringInfoResponse.FilterState((String) it.next(),
                            FilteringInfoResponse.FilterState.Selection.Cleared.INSTANCE));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View it2 = (View) obj;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                onClick.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                ListItem it3 = (ListItem) obj;
                Set set = (Set) target;
                // Only card items are tested; any other item kind leaves card null and yields
                // false.
                if (it3 instanceof ListItem.Card) {
                    card = (ListItem.Card) it3;
                }
                // True for a card whose id is not in the set, so the set acts as an exclusion
                // list.
                if (card != null && !set.contains(card.id)) {
                    z = true;
                }
                return z;
            }
            case 3: {
                J5.l_2 it4 = (J5.l_2) obj;
                Jc.k_2<Object>[] jVarArr = ElvetixFragment.delegatedProperties;
                ElvetixFragment this$02 = (ElvetixFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it4, "it");
                // The state coroutine is launched first, then the check-in runs on Dispatchers.getIO() with the
                // text read from the scanned result.
                BuildersKt.launch(A_2.q(this$02), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ElvetixStateCoroutine(this$02, 8, null));
                String a2 = it4.a;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(a2, "getText(...)");
                BuildersKt.launch(A_2.q(this$02), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckInModuleIdCoroutine(this$02, a2, null));
                return Unit.INSTANCE;
            }
            case 4: {
                ke.a_2 buildSerialDescriptor = (ke.a_2) obj;
                c0_2 this$03 = (c0_2) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                List list2 = this$03.b;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "<set-?>");
                // Copies the list from c0_2 into the descriptor being built; the list is assigned,
                // not copied.
                buildSerialDescriptor.b = list2;
                return Unit.INSTANCE;
            }
            default: {
                ImageResult it5 = (ImageResult) obj;
                CardAdapter.CardHolder this$04 = (CardAdapter.CardHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "it");
                // Only a loaded image clears the card colour and background, so a failed or
                // pending result keeps the placeholder look.
                if (it5 instanceof ImageResult.Loaded) {
                    CardBinding cardBinding = this$04.binding;
                    cardBinding.cardView.setCardBackgroundColor(0);
                    cardBinding.backgroundView.setBackgroundResource(android.R.color.transparent);
                }
                // The result's data is returned whatever the result kind.
                return it5.data;
            }
        }
    }
}
