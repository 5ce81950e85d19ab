/*
 * Provides a fixed static table of four named secrets; the private constructor leaves the field as
 * the only access.
 */
package app.secrets;

import java.util.Map;

/**
 * The app's table of API secrets, by the names the backend checks signatures with; the backend
 * stand-in's DATA/secrets.json holds the same values.
 */
public final class SecretsTable {
    /**
     * Map.of gives an unmodifiable map whose iteration order is unspecified, and a duplicate key
     * would fail class initialization.
     */
    public static final Map<String, String> secrets = Map.of(
            "notificationRegistrationApi", "example-registration-secret",
            "notificationInboxApi", "example-inbox-secret",
            "calrerelApi", "example-calrerel-secret",
            "pelvaliaApi", "example-pelvalia-secret");

    private SecretsTable() {
    }
}
