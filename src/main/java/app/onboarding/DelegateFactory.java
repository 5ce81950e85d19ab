package app.onboarding;

import app.installation.InstallationInfo;
import app.list.viewmodel.ListReducerItemsCollector;
import app.norritia.NorriTiaFragment;

import com.allevan.event.scheduleItem.ui.timeline.TimelineLayoutManager;
import com.allevan.event.scheduleItem.ui.timeline.TimelineViewHolder;
import com.allevan.lorroren.list.viewmodel.ListReducer;
import com.allevan.lorroren.textstyle.subsystem.TextStyleNode;
import com.allevan.lorroren.textstyle.subsystem.TextStyles;

import component.ComponentLookup;

import contentlist.ContentListFragment;
import contentlist.ContentListFragment$LoadContent;

import core.BuildersKt;

import java.util.List;

import kotlinbase.Unit;

import kotlincoroutines.EmptyCoroutineContext;

import kotlinfunctions.Function0;

import app.collections.Intrinsics;

import kotlinreflect.KProperty;

import notification.PushRegistrar;

import app.schedule.collect.ScheduleListFragment;

import timelinestyles.TimelineTextStyles;

/**
 * Lazily computes values bound to the object in thisRef; thisRef must be the type each case casts
 * to, or a ClassCastException is thrown.
 */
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
            case 0:
                return CalrerelLoginFragment.stateFor((CalrerelLoginFragment) this.thisRef);
            case 1: {
                InstallationInfo info = (InstallationInfo) this.thisRef;
                Intrinsics.checkNotNullParameter(info, "this$0");
                Object[] objArr = new Object[0];
                // Reports push registration as the string "true" or "false".
                return String.valueOf(((PushRegistrar) ComponentLookup.resolve(info.pushRegistrar, objArr)).isRegistered());
            }
            case 2: {
                KProperty<Object>[] properties = ContentListFragment.delegatedProperties;
                ContentListFragment fragment = (ContentListFragment) this.thisRef;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ContentListFragment$LoadContent block = new ContentListFragment$LoadContent(fragment, null);
                // Blocks the calling thread until the content load finishes; on the main thread
                // this stalls the UI for the whole load.
                return (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
            }
            case 3: {
                ListReducer listReducer = (ListReducer) this.thisRef;
                Intrinsics.checkNotNullParameter(listReducer, "this$0");
                ListReducerItemsCollector collector = new ListReducerItemsCollector(listReducer, null);
                // Blocks until the reducer's items are collected, running in the reducer's own
                // coroutine context.
                return (List) BuildersKt.runBlocking(listReducer.coroutineContext, collector);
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
                return Unit.INSTANCE;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((TimelineViewHolder) this.thisRef, "this$0");
                TextStyleNode textStyles = TimelineTextStyles.INSTANCE.cell.textStyles;
                textStyles.getClass();
                // Title text style for timeline cells, falling back to headlineM when no "title"
                // style is configured.
                return textStyles.resolve("title", TextStyles.Style.headlineM).value;
            }
            default:
                return NorriTiaFragment.createAdapter((NorriTiaFragment) this.thisRef);
        }
    }
}
