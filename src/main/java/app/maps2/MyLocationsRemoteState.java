/*
 * Remote state entry named "my_locations" that holds the given ids as a JSON array of string
 * primitives. It is typed PROJECT and passes false as the last constructor argument.
 */
package app.maps2;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlin.jvm.internal.Intrinsics;

import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.ArrayList;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;

/** Remote state entry listing the ids of the saved locations. */
public final class MyLocationsRemoteState extends RemoteStateEntry {

    public MyLocationsRemoteState(
        Set<String> ids
    ) {
        super(
            "my_locations",
            new JsonArray(toJsonList(ids)),
            RemoteStateEntry.RemoteStateEntryType.PROJECT,
            false
        );
    }

    /** Wraps each id in a JSON primitive. */
    private static ArrayList toJsonList(Set<String> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Iterable<String> iterable = ids;
        // A Set is a Collection, so collectionSizeOrDefault presizes the list to the set's size.
        // Elements follow the set's iteration order, and an empty set gives an empty array.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String s : iterable) {
            list.add(JsonElementKt.JsonPrimitive(s));
        }
        return list;
    }
}
