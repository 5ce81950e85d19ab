/*
 * Defines the event contract: track logs the event to a provider, and logTo by default just calls
 * track.
 */
package analytics;

import tracking.EventProvider;

/**
 * An event with its parameters, ready to be handed to an analytics provider.
 */
public interface EventPayload {
    /**
     * Logs this event with its parameters on the provider.
     */
    void track(EventProvider provider);

    // the name some payloads log themselves under
    default void logTo(EventProvider provider) {
        track(provider);
    }
}
