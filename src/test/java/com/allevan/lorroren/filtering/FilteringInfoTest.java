/*
 * Decodes a filtering response with one checkbox filter and checks what FilteringInfo makes of it.
 * The result must be a CheckBox filter that keeps the OR operator, uses the option's tag as its
 * predicate, and keeps the option's active flag.
 */
package com.allevan.lorroren.filtering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.json.Json;
import org.junit.Test;

public class FilteringInfoTest {

    @Test
    public void responseCheckBoxBecomesFilterInfoWithItsOptions() {
        String json = "{\"predicate\":{\"type\":\"filter\",\"id\":\"day\"},\"filters\":{\"day\":{\"type\":\"checkbox\","
                + "\"label\":\"Day\",\"operator\":\"OR\",\"index\":0,\"options\":[{\"label\":\"Friday\","
                + "\"value\":{\"type\":\"tag\",\"tag\":\"friday\"},\"isActive\":true}]}}}";
        FilteringInfoResponse response = Json.Default.decodeFromString(FilteringInfoResponse.Companion.serializer(), json);

        // The cast fails the test if the day filter turns into any other kind.
        FilterInfo.CheckBox day = (FilterInfo.CheckBox) new FilteringInfo(response).getFilters().get("day");

        assertEquals(FilteringPredicate.Operator.OR, day.getOperator());
        assertEquals(new FilteringPredicate.Tag("friday"), day.getOptions().get(0).getPredicate());
        assertTrue(day.getOptions().get(0).isActive());
    }
}
