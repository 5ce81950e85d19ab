/*
 * Storage node named "notificationRepository" that exposes two persisted values, the last
 * Registration and the current push token. Each value sits behind a LocalStorageDelegate built
 * from a loader factory and a saver factory. Callers read either value as an
 * ObservableLocalStorageValue whose state and flow come from that delegate.
 */
package notification;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import app.installation.LocalStorageNodeContract;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import app.installation.InstallationIdProvider;
import app.installation.LocalStorageDelegate;
import app.installation.LocalStorageNode;
import app.installation.ObservableLocalStorageValue;

import com.allevan.core.notification.repository.Registration;

public final class NotificationRepository extends LocalStorageNode {
    /**
     * Property references handed to the delegates: index 0 is lastRegistration and index 1 is
     * currentPushToken. The getters here and in PushRegistrarImpl index this order directly.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public final LocalStorageDelegate lastRegistration;
    public final LocalStorageDelegate currentPushToken;

    static {
        PropertyReference1Impl lastRegistrationReference = new PropertyReference1Impl(NotificationRepository.class, "lastRegistration",
                "getLastRegistration()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
        $$delegatedProperties = new KProperty[]{Reflection.property1(lastRegistrationReference),
                Reflection.property1(new PropertyReference1Impl(NotificationRepository.class, "currentPushToken",
                "getCurrentPushToken()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0))};
    }

    public NotificationRepository(LocalStorageNodeContract parent) {
        super("notificationRepository", parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
        RegistrationPropertyFactory registrationPropertyFactory = new RegistrationPropertyFactory();
        RegistrationStoreFactory registrationStoreFactory = RegistrationStoreFactory.INSTANCE;
        // The registration loader gets no default, so an absent stored registration reads as null.
        this.lastRegistration = new LocalStorageDelegate(registrationPropertyFactory, registrationStoreFactory);
        String defaultToken = new String();
        // The token loader falls back to this default when nothing is stored or when the stored
        // JSON is null.
        PushTokenPropertyFactory pushTokenPropertyFactory = new PushTokenPropertyFactory(defaultToken);
        PushTokenStoreFactory pushTokenStoreFactory = PushTokenStoreFactory.INSTANCE;
        this.currentPushToken = new LocalStorageDelegate(pushTokenPropertyFactory, pushTokenStoreFactory);
    }

    public final ObservableLocalStorageValue<Registration> getLastRegistration() {
        // Index 0 must stay paired with lastRegistration; the delegate receives this node together
        // with that reference.
        return this.lastRegistration.getValue(this, $$delegatedProperties[0]);
    }

    // the name the registration job reads lastRegistration by
    public final ObservableLocalStorageValue<Registration> registration() {
        return getLastRegistration();
    }

    public final ObservableLocalStorageValue<String> getCurrentPushToken() {
        return this.currentPushToken.getValue(this, $$delegatedProperties[1]);
    }
}
