/*
 * Declares a local storage node named "inbox" under a parent node. It has one delegated property,
 * offlineItems, whose reader and writer are produced for each key and container by the two inbox
 * factories.
 */
package inbox;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.installation.LocalStorageDelegate;
import app.installation.LocalStorageNode;

import app.installation.LocalStorageNodeContract;

public final class InboxStore extends LocalStorageNode {
    /**
     * Holds the reflective handle for offlineItems, whose getter returns a LocalStorageProperty;
     * propertyDelegates refers to this same array object.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(InboxStore.class, "offlineItems", "getOfflineItems()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0))};
    /**
     * Reads go through InboxItemFactory and writes through InboxStateFactory.
     */
    // the name the inbox view model reads delegatedProperties by
    public static final KProperty<Object>[] propertyDelegates = delegatedProperties;
    public final LocalStorageDelegate offlineItems = new LocalStorageDelegate(new InboxItemFactory(), InboxStateFactory.INSTANCE);

    public InboxStore(LocalStorageNodeContract parentStorageNode) {
        super("inbox", parentStorageNode);
    }
}
