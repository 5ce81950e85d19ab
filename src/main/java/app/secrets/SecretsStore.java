/*
 * Holds one map of secrets by name and exposes it under two fields that refer to the same map
 * instance, so they never diverge.
 */
package app.secrets;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's API secrets by name (as the backend knows them), for signing requests.
 */
public final class SecretsStore {
    public final Map<String, String> secrets;

    // the name some callers read the table by
    public final Map<String, String> values;

    public SecretsStore(Map<String, String> secrets) {
        // A null map fails here, naming the parameter, before either field is assigned.
        Intrinsics.checkNotNullParameter(secrets, "secrets");
        this.secrets = secrets;
        this.values = secrets;
    }
}
