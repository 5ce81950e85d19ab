package notification;

import kotlinx.coroutines.flow.SafeFlow;

/**
 * Stores the push token, reports whether a registration exists, and exposes registration as a
 * flow.
 */
public interface PushRegistrar {
    void setToken(String str);

    boolean isRegistered();

    SafeFlow observeRegistration(String str);
}
