/*
 * Storage node named "user" under a parent location node, exposing one delegated property, email,
 * which holds a map from string to string. setEmail reads the current map, passes it together with
 * a (user info key, text) pair to MapsKt.Q, and stores the result through update. The property
 * reference kept in $ownProperties is what getEmail hands to the delegate.
 */
package app.installation;

import app.collections.Intrinsics;
import app.collections.PropertyReference1Impl;
import app.collections.Reflection;

import app.containers.MapsKt;

import app.lang.Pair;

import app.reflect.StateProperty;

import java.util.Map;

public final class UserSettings extends LocalStorageNode {
    public final LocalStorageDelegate emailProperty;

    public UserSettings(LocationStorageNode locationStorageNode) {
        super("user", locationStorageNode);
        Intrinsics.e(locationStorageNode, "parent");
        // ValueFactory builds the StoredValue used to read the property, and ContainerValueFactory
        // builds the StorageValueWriter.
        this.emailProperty = new LocalStorageDelegate(new ValueFactory(), ContainerValueFactory.INSTANCE);
    }

    public final ObservableLocalStorageValue<Map<String, String>> getEmail() {
        StateProperty<Object> property = $ownProperties[0];
        return (ObservableLocalStorageValue<Map<String, String>>) this.emailProperty.getValue(this, property);
    }

    public final void setEmail(UserInfo userInfo, String str) {
        ObservableLocalStorageValue<Map<String, String>> email = this.getEmail();
        email.update(MapsKt.Q(this.getEmail().getter.invoke(), new Pair<>(userInfo.key, str)));
    }

    static {
        // Each getEmail call looks up the delegate's value with the reference built from this
        // entry, at index 0.
        PropertyReference1Impl emailReference = new PropertyReference1Impl(UserSettings.class, "email", "getEmail()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
        $ownProperties = new StateProperty[]{Reflection.a.g(emailReference)};
    }

    public static final StateProperty<Object>[] $ownProperties;
}
