/*
 * An abstract holder of the registration configuration, built on top of BaseAssetsLoader.
 */
package app.registration2;

import app.content.recipe.BaseAssetsLoader;

import com.allevan.pelvalia.registration.model.RegistrationConfiguration;

/**
 * Holds the Pelvalia registration configuration the registration store last applied (null until
 * one is); the registration screen, state and commands read it from here.
 */
public abstract class RegistrationConfigurationHolder extends BaseAssetsLoader<RegistrationConfiguration> {
    public RegistrationConfigurationHolder(Object initial) {
        // initial is cast, so a non-null value of another type throws ClassCastException here;
        // null passes the cast.
        super((RegistrationConfiguration) initial);
    }
}
