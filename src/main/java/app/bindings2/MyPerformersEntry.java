/*
 * Turns a set of ids into a project-type remote state entry under the key "my_performers", whose
 * value is a JSON array holding each id as a string primitive, in the set's iteration order.
 */
package app.bindings2;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.json.JsonElementKt;

import kotlin.collections.CollectionsKt;

public final class MyPerformersEntry extends RemoteStateEntry {
    public MyPerformersEntry(Set<String> ids) {
        super("my_performers", new JsonArray(toJsonList(ids)), RemoteStateEntry.RemoteStateEntryType.PROJECT, false);
    }

    // Wraps each id as a JSON primitive.
    private static List<JsonElement> toJsonList(Set<String> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        // Sized to the number of ids, so the list does not grow while being filled; an empty set
        // gives an empty array.
        ArrayList<JsonElement> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
        for (String id : ids) {
            list.add(JsonElementKt.JsonPrimitive(id));
        }
        return list;
    }
}
