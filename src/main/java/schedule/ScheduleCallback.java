package schedule;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import Jc.k_2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.result.p_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allevan.event.data.TimedScheduleItem;
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction$User$TappedScheduleItem;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import com.allevan.lorroren.navigation.route.Router;
import com.allevan.lorroren.search.logic.SearchEntry;

import dates.DateHelpers;

import geomap.GeoMapFragment;

import java.time.ZonedDateTime;

import me.f0_2;

import kotlin.Unit;

import r.q_2;

import app.schedule.collect.ScheduleListFragment;

import search.SearchFragment;

/**
 * Callback object that picks its behaviour by case id; the receiver's type depends on that case.
 */
public final class ScheduleCallback implements Function1 {
    public final int caseId;
    public final Object receiver;

    public ScheduleCallback(Object obj, int i) {
        this.caseId = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.receiver;
        switch (this.caseId) {
            case 0:
                ((ScheduleItemDao_Impl) obj2).loadTimeSlots((q_2) obj);
                return unit;
            case 1:
                SearchEntry.ViewData entry = (SearchEntry.ViewData) obj;
                k_2<Object>[] searchProperties = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) obj2;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                Intrinsics.checkNotNullParameter(entry, "entry");
                // Navigation happens only when the check returns non-null; otherwise the tap is
                // dropped.
                if (searchFragment.B() != null) {
                    Router.DefaultImpls.navigate((Router) searchFragment.routerDelegate.getValue(), entry.getRoute(), searchFragment);
                }
                return unit;
            case 2:
                p_2 addCallback = (p_2) obj;
                k_2<Object>[] mapProperties = GeoMapFragment.delegatedProperties;
                GeoMapFragment mapFragment = (GeoMapFragment) obj2;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                BottomSheetBehavior bottomSheetBehavior = mapFragment.bottomSheetBehavior;
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
                // Sheet state 3 drops to 4; states 4 and 6 go to 5; any other state turns this
                // callback off and passes back handling on.
                int i = bottomSheetBehavior.g0;
                if (i != 3) {
                    if (i != 4 && i != 6) {
                        // The callback is turned off first, so the activity's back press below is
                        // not caught again by this callback.
                        addCallback.a = false;
                        kotlin.jvm.functions.Function0<Unit> callback = addCallback.c;
                        if (callback != null) {
                            callback.invoke();
                        }
                        FragmentActivity activity = mapFragment.z();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    } else {
                        if (bottomSheetBehavior == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                            throw null;
                        }
                        bottomSheetBehavior.L(5);
                    }
                } else {
                    if (bottomSheetBehavior == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                        throw null;
                    }
                    bottomSheetBehavior.L(4);
                }
                return unit;
            case 3:
                TimelineAdapter.TimelineEvent selectedItem = (TimelineAdapter.TimelineEvent) obj;
                k_2<Object>[] listProperties = ScheduleListFragment.delegatedProperties;
                ScheduleListFragment listFragment = (ScheduleListFragment) obj2;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
                ScheduleListViewModel viewModel = listFragment.getViewModel();
                viewModel.actions.dispatch(new ScheduleAction$User$TappedScheduleItem(selectedItem.scheduleItem));
                return unit;
            case 4:
                TimedScheduleItem timedItem = (TimedScheduleItem) obj;
                ZonedDateTime selectedDate = (ZonedDateTime) obj2;
                Intrinsics.checkNotNullParameter(selectedDate, "$selectedDate");
                Intrinsics.checkNotNullParameter(timedItem, "timedItem");
                // Keeps a timed item only when its slot day, as a zoned date-time, equals the
                // selected date.
                return Boolean.valueOf(Intrinsics.areEqual(DateHelpers.toZonedDateTime(timedItem.timeSlot.day), selectedDate));
            case 5:
                int intValue = ((Integer) obj).intValue();
                f0_2 descriptor = (f0_2) obj2;
                Intrinsics.checkNotNullParameter(descriptor, "this$0");
                // Formats entry i as its stored name, then ": ", then the second part for that
                // index.
                return descriptor.e[intValue] + ": " + descriptor.i(intValue).a();
            default:
                View view = (View) obj;
                kotlin.jvm.functions.Function0 onAddToFavorites = (kotlin.jvm.functions.Function0) obj2;
                Intrinsics.checkNotNullParameter(onAddToFavorites, "$onAddToFavorites");
                Intrinsics.checkNotNullParameter(view, "it");
                onAddToFavorites.invoke();
                return unit;
        }
    }
}
