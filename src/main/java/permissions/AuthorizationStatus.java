/*
 * Closed set of permission authorization states, each with a single shared instance. The type
 * implements the model serialization interface, but asking for its serializer fails; JSON output
 * and the schema come from the interface's default helpers.
 */
package permissions;

import kotlinx.serialization.SerializationException;

import kotlinx.serialization.KSerializer;

import model.SerializableModel;

public abstract class AuthorizationStatus implements SerializableModel<AuthorizationStatus> {
    // No serializer is generated for this type, so asking for one always fails.
    @Override
    public final KSerializer<AuthorizationStatus> getSerializer() {
        throw new SerializationException("Serializer for class 'com.allevan.core.permissions.AuthorizationStatus' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n");
    }

    @Override
    public final String toJson() {
        return SerializableModel.ModelDefaults.toJson(this);
    }

    @Override
    public final kotlinx.serialization.json.Json getSchema() {
        // Returns the shared default JSON configuration rather than a type-specific one.
        return SerializableModel.ModelDefaults.defaultSchema();
    }

    public static final class Authorized extends AuthorizationStatus {
        /**
         * None of the four subclasses overrides equals, so comparisons against the INSTANCE values
         * work by identity.
         */
        public static final Authorized INSTANCE = new Authorized();
    }

    public static final class Denied extends AuthorizationStatus {
        public static final Denied INSTANCE = new Denied();
    }

    public static final class NotDetermined extends AuthorizationStatus {
        public static final NotDetermined INSTANCE = new NotDetermined();
    }

    public static final class Restricted extends AuthorizationStatus {
        public static final Restricted INSTANCE = new Restricted();
    }
}
