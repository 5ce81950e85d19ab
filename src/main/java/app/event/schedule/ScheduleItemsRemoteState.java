/*
 * Builds a remote state entry whose value is a JSON array of the ids in a set. The constructor
 * converts the set first, then passes a fixed key, that array, the PROJECT entry type and false to
 * RemoteStateEntry.
 */
package app.event.schedule;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.ArrayList;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;

import kotlinx.serialization.json.JsonElementKt;

import kotlin.collections.CollectionsKt;

public final class ScheduleItemsRemoteState extends RemoteStateEntry {
    public ScheduleItemsRemoteState(Set<Long> ids) {
        super(
                "my_schedule_items",
                new JsonArray(
                        toJsonElements(ids)
                ),
                RemoteStateEntryType.PROJECT,
                false);
    }

    // Checks the ids and turns each one into a JSON primitive
    private static ArrayList toJsonElements(Set<Long> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Iterable<Long> iterable = ids;
        // Presizes the list to the set's size; the default of 10 is only used for iterables that
        // are not collections.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Long id : iterable) {
            list.add(JsonElementKt.JsonPrimitive(id));
        }
        return list;
    }
}
