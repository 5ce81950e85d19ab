package app.remotestate;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.installation.ObservableLocalStorageValue;
import kotlin.collections.CollectionsKt;

import com.allevan.core.remotestate.RemoteStateEntry;

/**
 * Queue of remote state entries, backed by a local storage property.
 */
public final class RemoteStateEntryQueue extends ConcurrentLinkedQueue<RemoteStateEntry> {

    /**
     * Holds the persisted copy; the queue only writes to it when saveToProperty is called.
     */
    public final ObservableLocalStorageValue<List<RemoteStateEntry>> entriesProperty;

    public RemoteStateEntryQueue(ObservableLocalStorageValue<List<RemoteStateEntry>> property) {
        super();
        this.entriesProperty = property;
        // Loads the stored entries as soon as the queue is built, so it starts with whatever was
        // saved earlier.
        this.initialContentFromProperty();
    }

    /**
     * Loads the stored entries into the queue.
     */
    private void initialContentFromProperty() {
        addAll(entriesProperty.getter.invoke());
    }

    /**
     * Saves the queue to the local property.
     */
    public final void saveToProperty() {
        // Takes a snapshot of the concurrent queue, so writes made during the copy may be left out
        // of the stored list.
        List list = CollectionsKt.toList(this);
        entriesProperty.update(list);
    }

    /**
     * Removes a given element from the queue.
     */
    @Override
    public final boolean remove(Object elem) {
        // An object of any other type returns false without searching; null is passed through to
        // the superclass.
        if (elem == null || elem instanceof RemoteStateEntry) {
            return super.remove((RemoteStateEntry) elem);
        }
        return false;
    }

    /**
     * Checks whether or not an element is contained in the queue.
     */
    @Override
    public final boolean contains(Object elem) {
        if (elem == null || elem instanceof RemoteStateEntry) {
            return super.contains((RemoteStateEntry) elem);
        }
        return false;
    }
}
