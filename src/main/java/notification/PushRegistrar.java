package notification;

import ae.Z_2;

/**
 * Stores the push token, reports whether a registration exists, and exposes registration as a
 * flow.
 */
public interface PushRegistrar {
    void setToken(String str);

    boolean isRegistered();

    Z_2 observeRegistration(String str);
}
