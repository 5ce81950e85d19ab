/*
 * Stores a push token, reports registration state and observes registration progress.
 */
package notification;

import kotlinx.coroutines.flow.Flow;

public interface PushRegistrar {
    void setToken(String str);

    boolean isRegistered();

    Flow observeRegistration(String str);
}
