/*
 * Runs one of four callback bodies picked by selector, each casting target and obj to the types
 * that body needs: a card exclusion test, a scan handler that starts two coroutines, a step that
 * copies c0_2's list reference into its argument, and an image-result handler for a card.
 * Selectors 2, 3 and 4 pick the first three; any other value, including 0 and 1, takes the
 * image-result branch.
 */
package app.filtering;

import A4.A_2;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import cards.CardAdapter;

import elvetix.CheckInModuleIdCoroutine;
import elvetix.ElvetixFragment;
import elvetix.ElvetixStateCoroutine;

import app.image.ImageResult;

import me.c0_2;

import viewbinding.CardBinding;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

import app.schedule.ListItem;

// The kinds R8 merged into FilterDispatchFunction that nothing in the tree constructs: a schedule
// card filter by excluded ids (mode 2, app.schedule.ListItem.Card has no id), an Elvetix
// check-in's scanned result (mode 3), a sealed descriptor's element list (mode 4) and a card's
// loaded image (the last); their owners (A4/J5/Jc/me/ke R8 names, cards.CardAdapter,
// viewbinding.CardBinding) are not in the build. Moved here, out of the build, until they come
// in. FilterDispatchFunction keeps the filter selector's Clear (0) and a view click (1).
final class FilterDispatchFunctionUnusedKinds {
    static Object invoke(int selector, Object target, Object obj) {
        // z and card start as false and null, so every path of case 2 that fails a test returns
        // false.
        boolean z = false;
        ListItem.Card card = null;

        switch (selector) {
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
                // For example, with the set {4, 9}, a card with id 9 gives false, a card with id 5
                // gives true, and a non-card item gives false.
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
                // it4.a must be non-null; a null throws before the check-in coroutine starts,
                // though the state coroutine has already been launched.
                String a2 = it4.a;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(a2, "getText(...)");
                // The two launches are independent, so the check-in does not wait for the state
                // coroutine to finish.
                BuildersKt.launch(A_2.q(this$02), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckInModuleIdCoroutine(this$02, a2, null));
                return Unit.INSTANCE;
            }
            // Case 4 requires target to be c0_2 and obj to be ke.a_2; both are checked for null
            // before the list is set.
            case 4: {
                ke.a_2 buildSerialDescriptor = (ke.a_2) obj;
                c0_2 this$03 = (c0_2) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                // A null list throws before the assignment.
                List list2 = this$03.b;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "<set-?>");
                // Copies the list from c0_2 into the descriptor being built; the list is assigned,
                // not copied.
                buildSerialDescriptor.b = list2;
                return Unit.INSTANCE;
            }
            // The default branch casts target to CardAdapter.CardHolder, so an unexpected selector
            // with other arguments throws ClassCastException.
            default: {
                ImageResult it5 = (ImageResult) obj;
                CardAdapter.CardHolder this$04 = (CardAdapter.CardHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "it");
                // Only a loaded image clears the card colour and background, so a failed or
                // pending result keeps the placeholder look.
                if (it5 instanceof ImageResult.Loaded) {
                    CardBinding cardBinding = this$04.binding;
                    // Colour 0 makes the card background transparent, matching the transparent
                    // background resource set on the next line.
                    cardBinding.cardView.setCardBackgroundColor(0);
                    cardBinding.backgroundView.setBackgroundResource(android.R.color.transparent);
                }
                // The result's data is returned whatever the result kind.
                return it5.data;
            }
        }
    }
}
