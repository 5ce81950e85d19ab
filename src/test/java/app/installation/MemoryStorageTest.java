/*
 * Checks that MemoryStorage reads back text stored under a key, that storing the text "null"
 * removes the entry, and that LocalStorageName rejects a name holding the key separator.
 */
package app.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class MemoryStorageTest {
    @Test
    public void readsBackAValueWrittenUnderItsKeyAndDropsItWhenNullIsStored() {
        MemoryStorage storage = new MemoryStorage();
        LocalStorageKey key = LocalStorageNodes.keyOf(new LocalStorageRoot(storage)).child(new LocalStorageName("push_token"));

        storage.setItem(key, "\"abc\"");
        // A key built from a root node and a child reads back through a key written as
        // %.push_token, so lookups match on the key's text and not on the object.
        assertEquals("\"abc\"", storage.getItem(new LocalStorageKey("%.push_token")));

        // The JSON literal null removes the entry instead of storing it.
        storage.setItem(key, "null");
        assertFalse(storage.hasItem(key));
    }

    @Test
    public void rejectsANameWithTheKeySeparator() {
        // The dot separates the parts of a key, so it cannot appear inside a single name.
        assertThrows(IllegalArgumentException.class, () -> new LocalStorageName("a.b"));
    }
}
