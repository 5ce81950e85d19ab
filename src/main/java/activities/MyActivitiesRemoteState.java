/*
 * Packages the set of the user's activity ids as a remote-state entry named "my_activities",
 * holding a JSON array with one number per id.
 */
package activities;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.core.remotestate.RemoteStateEntry;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.JsonElementKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

public final class MyActivitiesRemoteState extends RemoteStateEntry {
  private static List<JsonElement> toJsonList(Set<Long> ids) {
    Intrinsics.checkNotNullParameter(ids, "ids");
    Iterable<Long> iterable = ids;
    // Presizes the list to the set's size; the iteration order of the given Set decides the array
    // order.
    ArrayList<JsonElement> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

    for (Long id : iterable) {
      arrayList.add(JsonElementKt.JsonPrimitive(id));
    }

    return arrayList;
  }

  public MyActivitiesRemoteState(Set<Long> ids) {
    super("my_activities", new JsonArray(toJsonList(ids)), RemoteStateEntry.RemoteStateEntryType.PROJECT, false);
  }
}
