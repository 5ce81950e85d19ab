/*
 * A local-storage node named "permissions" over a StorageWrapper with one persisted property,
 * askedPermissions. Its delegate gets StorageKeyFactory, which makes StoredPropertyReader, and
 * StorageContainerFactory, which makes LocalStorageWriter. PermissionManager passes
 * storageProperties[0] to the delegate's getValue.
 */
package app.permissions;

import app.installation.LocalStorageDelegate;
import app.installation.LocalStorageNode;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui2.StorageWrapper;

public final class PermissionStorage extends LocalStorageNode {
    public static final KProperty<Object>[] storageProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(PermissionStorage.class, "askedPermissions", "getAskedPermissions()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0))};
    public final LocalStorageDelegate askedPermissions = new LocalStorageDelegate<>(new StorageKeyFactory(), StorageContainerFactory.INSTANCE);

    public PermissionStorage(StorageWrapper storageWrapper) {
        super("permissions", storageWrapper);
    }

    
}
