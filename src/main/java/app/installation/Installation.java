/*
 * Reads the installation id value from the provider once, at construction, and keeps that
 * observable value for later reads.
 */
package app.installation;

/**
 * This installation as the app module reads it: the identifier stored for it under the root node.
 */
public final class Installation {
    public final ObservableLocalStorageValue<String> identifier;

    public Installation(InstallationIdProvider provider) {
        this.identifier = provider.getInstallationId();
    }
}
