package services;

import app.services.BoundService;

/**
 * The BoundService LorroRenModule binds (ServiceBindings kind 6).
 */
public final class DefaultService implements BoundService {
}
