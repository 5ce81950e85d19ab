/*
 * Computes one lazily held value chosen by caseIndex. The constructor stores the owner as thisRef
 * together with the case. invoke casts thisRef to the owner type that case expects and builds the
 * value from it: a login state, a registration flag as text, a loaded content list, a scroll, a
 * title style or an adapter. A thisRef of the wrong type for its case fails with a
 * ClassCastException, so the two must always be passed as a matching pair.
 */
package app.onboarding;

import app.installation.InstallationInfo;
import app.norritia.NorriTiaFragment;

import com.allevan.event.scheduleItem.ui.timeline.TimelineLayoutManager;
import com.allevan.event.scheduleItem.ui.timeline.TimelineViewHolder;
import com.allevan.lorroren.textstyle.subsystem.TextStyleNode;
import com.allevan.lorroren.textstyle.subsystem.TextStyles;

import component.ComponentLookup;

import contentlist.ContentListFragment;
import contentlist.ContentListFragment$LoadContent;

import core.BuildersKt;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlinreflect.KProperty;

import notification.PushRegistrar;

import app.schedule.collect.ScheduleListFragment;

import timelinestyles.TimelineTextStyles;

// The kinds R8 merged into DelegateFactory whose owners (the Calrerel login page, InstallationInfo,
// ContentListFragment, ScheduleListFragment, TimelineViewHolder, NorriTiaFragment) construct them
// nowhere in the tree yet; moved here, out of the build, until those owners come in. DelegateFactory
// keeps kind 3 (the list reducer's items).
final class DelegateFactoryUnusedKinds {
    /**
     * Selects the branch of invoke; any value without its own case, 3 included, takes the default
     * NorriTiaFragment branch.
     */
    final int caseIndex;
    /**
     * The object the value is computed for; its runtime type must match what the chosen case casts
     * it to.
     */
    final Object thisRef;

    DelegateFactoryUnusedKinds(Object obj, int i) {
        this.caseIndex = i;
        this.thisRef = obj;
    }

    final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Delegates to the fragment's static stateFor with no null check of its own.
                return CalrerelLoginFragment.stateFor((CalrerelLoginFragment) this.thisRef);
            case 1: {
                InstallationInfo info = (InstallationInfo) this.thisRef;
                Intrinsics.checkNotNullParameter(info, "this$0");
                // An empty argument array, so the registrar is resolved with no parameters.
                Object[] objArr = new Object[0];
                // Reports push registration as the string "true" or "false".
                return String.valueOf(((PushRegistrar) ComponentLookup.resolve(info.pushRegistrar, objArr)).isRegistered());
            }
            case 2: {
                KProperty<Object>[] properties = ContentListFragment.delegatedProperties;
                ContentListFragment fragment = (ContentListFragment) this.thisRef;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The result is cast to List, so the load block must produce a list.
                ContentListFragment$LoadContent block = new ContentListFragment$LoadContent(fragment, null);
                // Blocks the calling thread until the content load finishes; on the main thread
                // this stalls the UI for the whole load.
                return (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
            }
            case 4: {
                KProperty<Object>[] kPropertyArr = ScheduleListFragment.delegatedProperties;
                ScheduleListFragment scheduleListFragment = (ScheduleListFragment) this.thisRef;
                Intrinsics.checkNotNullParameter(scheduleListFragment, "this$0");
                TimelineLayoutManager timelineLayoutManager = scheduleListFragment.layoutManager;
                // Scrolling is skipped if the layout manager is not yet set; the call still
                // returns normally.
                if (timelineLayoutManager != null) {
                    timelineLayoutManager.scrollToPosition(scheduleListFragment.initialScrollPosition);
                }
                // This case only scrolls, so it returns Unit rather than a value.
                return Unit.INSTANCE;
            }
            case 5: {
                // The view holder is used only for the null check; the style comes from the shared
                // TimelineTextStyles instance, so every holder gets the same result.
                Intrinsics.checkNotNullParameter((TimelineViewHolder) this.thisRef, "this$0");
                TextStyleNode textStyles = TimelineTextStyles.INSTANCE.cell.textStyles;
                // getClass() here only forces a NullPointerException if textStyles is null, before
                // resolve runs.
                textStyles.getClass();
                // Title text style for timeline cells, falling back to headlineM when no "title"
                // style is configured.
                return textStyles.resolve("title", TextStyles.Style.headlineM).value;
            }
            default:
                // Builds the adapter through the fragment's static createAdapter.
                return NorriTiaFragment.createAdapter((NorriTiaFragment) this.thisRef);
        }
    }
}
