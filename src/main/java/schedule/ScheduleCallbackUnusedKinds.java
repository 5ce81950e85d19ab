/*
 * Runs one of several callback bodies, chosen by an integer case id, through a single static
 * method. It casts the receiver and argument to the types that case expects, then loads time
 * slots, opens a search entry's route, dispatches a timeline tap to the schedule list's view
 * model, tests a timed item against a selected date, formats a descriptor entry or runs a
 * favourites action. No state is kept between calls.
 */
package schedule;

import Bc.l_2;

import Cc.n_2;

import Jc.k_2;

import android.view.View;

import app.result.j_2;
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

import oc.E_2;

import r.q_2;

import app.schedule.collect.ScheduleListFragment;

import search.SearchFragment;

// The cases R8 merged into ScheduleCallback whose owners are not in the build (the schedule's
// time slots, search rows, timeline taps, day filter, descriptor names and favourites button);
// moved here unchanged, out of the build, until they come in. ScheduleCallback keeps case 2, the
// map's back press over its bottom sheet.
final class ScheduleCallbackUnusedKinds {
    /**
     * Case 4 returns a Boolean and case 5 a String; every other case returns the shared unit
     * value.
     */
    static Object f(int caseId, Object receiver, Object obj) {
        E_2 unit = E_2.a;
        Object obj2 = receiver;
        // Each case casts receiver and obj to its own types, so a caller must pass the pair that
        // matches its case id or a ClassCastException follows.
        switch (caseId) {
            case 0:
                ((ScheduleItemDao_Impl) obj2).loadTimeSlots((q_2) obj);
                return unit;
            case 1:
                SearchEntry.ViewData entry = (SearchEntry.ViewData) obj;
                k_2<Object>[] searchProperties = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) obj2;
                n_2.e(searchFragment, "this$0");
                n_2.e(entry, "entry");
                // Navigation happens only when the check returns non-null; otherwise the tap is
                // dropped.
                if (searchFragment.B() != null) {
                    // The router comes from the fragment's router delegate, and the fragment is
                    // passed along with the entry's route.
                    Router.DefaultImpls.navigate((Router) searchFragment.routerDelegate.getValue(), entry.getRoute(), searchFragment);
                }
                return unit;
            case 3:
                TimelineAdapter.TimelineEvent selectedItem = (TimelineAdapter.TimelineEvent) obj;
                k_2<Object>[] listProperties = ScheduleListFragment.delegatedProperties;
                ScheduleListFragment listFragment = (ScheduleListFragment) obj2;
                n_2.e(listFragment, "this$0");
                n_2.e(selectedItem, "selectedItem");
                ScheduleListViewModel viewModel = listFragment.getViewModel();
                // The tapped event's schedule item goes to the view model as a TappedScheduleItem
                // action; the fragment itself does not navigate.
                viewModel.actions.dispatch(new ScheduleAction$User$TappedScheduleItem(selectedItem.scheduleItem));
                return unit;
            case 4:
                TimedScheduleItem timedItem = (TimedScheduleItem) obj;
                // Here the receiver is the selected date rather than an owner object, so the
                // predicate is bound to one date.
                ZonedDateTime selectedDate = (ZonedDateTime) obj2;
                n_2.e(selectedDate, "$selectedDate");
                n_2.e(timedItem, "timedItem");
                // Keeps a timed item only when its slot day, as a zoned date-time, equals the
                // selected date.
                return Boolean.valueOf(n_2.a(DateHelpers.toZonedDateTime(timedItem.timeSlot.day), selectedDate));
            case 5:
                // The argument indexes descriptor.e; an index at or past its length throws
                // ArrayIndexOutOfBoundsException.
                int intValue = ((Integer) obj).intValue();
                f0_2 descriptor = (f0_2) obj2;
                n_2.e(descriptor, "this$0");
                // Formats entry i as its stored name, then ": ", then the second part for that
                // index.
                return descriptor.e[intValue] + ": " + descriptor.i(intValue).a();
            // Every case id not listed above lands here: obj must be a View, and the receiver's
            // a() is called with no arguments.
            default:
                View view = (View) obj;
                Bc.a_2 onAddToFavorites = (Bc.a_2) obj2;
                n_2.e(onAddToFavorites, "$onAddToFavorites");
                n_2.e(view, "it");
                onAddToFavorites.a();
                return unit;
        }
    }
}
