/*
 * Checks how a set of saved location ids becomes a remote state entry: a fixed key, project type,
 * and the ids as a JSON array.
 */
package app.maps2;

import static org.junit.Assert.assertEquals;

import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;

public class MyLocationsRemoteStateTest {
    @Test
    public void savedLocationIdsBecomeAProjectEntryHoldingAJsonArray() {
        MyLocationsRemoteState entry = new MyLocationsRemoteState(new LinkedHashSet<>(List.of("stage-2", "food-court")));

        assertEquals("my_locations", entry.getKey());
        // The array follows the set's iteration order, which LinkedHashSet keeps as inserted.
        assertEquals("[\"stage-2\",\"food-court\"]", entry.getValue().toString());
        assertEquals(RemoteStateEntry.RemoteStateEntryType.PROJECT, entry.getType());
    }
}
