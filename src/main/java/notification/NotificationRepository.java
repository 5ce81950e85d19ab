package notification;

import Cc.I_2;
import Cc.J_2;
import Cc.m_2;
import kotlin.jvm.internal.Intrinsics;
import Cc.z_2;

import app.installation.InstallationIdProvider;
import app.installation.LocalStorageDelegate;
import app.installation.LocalStorageNode;
import app.installation.ObservableLocalStorageValue;

import com.allevan.core.notification.repository.Registration;

/**
 * Local storage node under "notificationRepository" holding the last registration and the current
 * push token.
 */
public final class NotificationRepository extends LocalStorageNode {
    public static final Jc.k_2<Object>[] $$delegatedProperties;
    public final LocalStorageDelegate lastRegistration;
    public final LocalStorageDelegate currentPushToken;

    static {
        z_2 lastRegistrationReference = new z_2(NotificationRepository.class, "lastRegistration",
                "getLastRegistration()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
        J_2 reflection = I_2.a;
        $$delegatedProperties = new Jc.k_2[]{reflection.g(lastRegistrationReference),
                m_2.g(NotificationRepository.class, "currentPushToken",
                "getCurrentPushToken()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0, reflection)};
    }

    public NotificationRepository(InstallationIdProvider parent) {
        super("notificationRepository", parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
        RegistrationPropertyFactory registrationPropertyFactory = new RegistrationPropertyFactory();
        RegistrationStoreFactory registrationStoreFactory = RegistrationStoreFactory.INSTANCE;
        this.lastRegistration = new LocalStorageDelegate(registrationPropertyFactory, registrationStoreFactory);
        // An empty token is the default when nothing is stored, so isRegistered treats it as
        // unregistered.
        String defaultToken = new String();
        PushTokenPropertyFactory pushTokenPropertyFactory = new PushTokenPropertyFactory(defaultToken);
        PushTokenStoreFactory pushTokenStoreFactory = PushTokenStoreFactory.INSTANCE;
        this.currentPushToken = new LocalStorageDelegate(pushTokenPropertyFactory, pushTokenStoreFactory);
    }

    public final ObservableLocalStorageValue<Registration> getLastRegistration() {
        return this.lastRegistration.getValue(this, $$delegatedProperties[0]);
    }
}
