/*
 * Drives FilteringManager through option taps on a checkbox filter where Friday starts active and
 * Saturday does not. After each step the test reads the computed predicate and the analytics
 * events the callback received. current() blocks on the first value of the computed-predicate
 * flow, so each check sees the state after the last update. A second test switches to a mode with
 * no filtering info and expects no info and no predicate.
 */
package com.allevan.lorroren.filtering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import analytics.EventPayload;
import filterselector.FilterOptionTapEventAnalytics;
import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class FilteringManagerTest {
    /**
     * Friday has isActive true; Saturday omits the flag and starts unselected, as the assertions
     * below show.
     */
    private static final String RESPONSE = "{\"predicate\":{\"type\":\"filter\",\"id\":\"day\"},\"filters\":{\"day\":{"
            + "\"type\":\"checkbox\",\"label\":\"Day\",\"operator\":\"OR\",\"index\":0,\"options\":["
            + "{\"label\":\"Friday\",\"value\":{\"type\":\"tag\",\"tag\":\"friday\"},\"isActive\":true},"
            + "{\"label\":\"Saturday\",\"value\":{\"type\":\"tag\",\"tag\":\"saturday\"}}]}}}";

    /**
     * Runs the flow's first() inside runBlocking on the calling thread; a null value, meaning no
     * filtering, passes through the cast as null.
     */
    private static FilteringPredicate.FilteringPredicateComputed current(FilteringManager manager) throws InterruptedException {
        return (FilteringPredicate.FilteringPredicateComputed) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(manager.computedPredicate(), continuation));
    }

    @Test
    public void choosingOptionsInTheFilteringBarNarrowsTheList() throws InterruptedException {
        FilteringInfoResponse response = Json.Default.decodeFromString(FilteringInfoResponse.Companion.serializer(), RESPONSE);
        FilteringInfoResponse.FilterDto.CheckBoxDto day = (FilteringInfoResponse.FilterDto.CheckBoxDto) response.getFilters().get("day");
        List<EventPayload> events = new ArrayList<>();
        // The callback is a Kotlin function type seen from Java, so it has to return
        // Unit.INSTANCE.
        FilteringManager manager = new FilteringManager(FilteringHandler.Mode.DEFAULT,
                Map.of(FilteringHandler.Mode.DEFAULT, new FilteringInfo(response)), event -> {
                    events.add(event);
                    return Unit.INSTANCE;
                });

        // The option configured as active applies from the start.
        assertTrue(current(manager).predicate().test(List.of("friday")));
        // Only friday is chosen, so an item tagged only saturday is rejected.
        assertFalse(current(manager).predicate().test(List.of("saturday")));

        // Tapping Saturday adds it next to Friday rather than replacing it, so under OR either tag
        // now passes.
        manager.updateFilter(new FilteringInfoResponse.FilterState("day",
                new FilteringInfoResponse.FilterState.Selection.OptionSelected(day.getOptions().get(1))));
        assertTrue(current(manager).predicate().test(List.of("saturday")));
        assertTrue(current(manager).predicate().test(List.of("friday")));
        // each chosen option is reported (filter_select) with its label, its filter's label and id
        assertEquals(new FilterOptionTapEventAnalytics("Saturday", "Day", "day"), events.get(0));

        // Selecting a chosen option again removes it.
        manager.updateFilter(new FilteringInfoResponse.FilterState("day",
                new FilteringInfoResponse.FilterState.Selection.OptionSelected(day.getOptions().get(0))));
        // Friday is removed and Saturday stays, so an item tagged only friday is now rejected.
        assertFalse(current(manager).predicate().test(List.of("friday")));

        manager.updateFilter(new FilteringInfoResponse.FilterState("day",
                FilteringInfoResponse.FilterState.Selection.Cleared.INSTANCE));
        // Clearing leaves no option chosen, and with nothing chosen the manager computes no
        // predicate at all.
        assertNull(current(manager));
        // Only two events across the three updates, the first being Saturday's.
        assertEquals(2, events.size());
    }

    @Test
    public void aModeWithoutFilteringShowsEveryItem() throws InterruptedException {
        FilteringInfoResponse response = Json.Default.decodeFromString(FilteringInfoResponse.Companion.serializer(), RESPONSE);
        // This constructor takes no callback, so no events are collected here.
        FilteringManager manager = new FilteringManager(FilteringHandler.Mode.DEFAULT,
                Map.of(FilteringHandler.Mode.DEFAULT, new FilteringInfo(response)));

        // MY_FAVORITES has no entry in the map the manager was built with.
        manager.setMode(FilteringHandler.Mode.MY_FAVORITES);

        assertNull(manager.getInfo());
        // A mode without info gives a null predicate, the same value a cleared filter gives, so
        // every item shows.
        assertNull(current(manager));
    }
}
