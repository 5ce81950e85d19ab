/*
 * Kotlin function reference to the RegistrationFeature constructor that takes local storage and
 * the registration configuration. LocalStorageProvider passes it resolved dependencies to build
 * the feature registered under RegistrationFeature.KEY.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.feature.RegistrationFeature;

import functions.BindingFactory;

import app.installation.LocalStorageResolver;

import app.registration2.RegistrationConfigurationHolder;

public final class LocalStorageHolderFactory extends FunctionReferenceImpl implements BindingFactory {
    public static final LocalStorageHolderFactory INSTANCE = new LocalStorageHolderFactory(2, RegistrationFeature.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocalStorageResolver p0 = (LocalStorageResolver) obj;
        RegistrationConfigurationHolder p1 = (RegistrationConfigurationHolder) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        // Each call constructs a new RegistrationFeature. RegistrationStateFactory builds the same
        // type from the same two arguments for the onboarding page binding.
        return new RegistrationFeature(p0, p1);
    }

    public LocalStorageHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
