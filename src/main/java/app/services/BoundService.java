package app.services;

/**
 * The service LorroRenModule binds with provider scope (a new one per lookup); the default one is
 * services.DefaultService. Nothing in the build reads it yet.
 */
public interface BoundService {
}
