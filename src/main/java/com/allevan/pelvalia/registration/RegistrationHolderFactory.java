/*
 * Kotlin function reference to the BaseRegistrationStore constructor that takes the configuration
 * holder. invoke casts its single argument, rejects null and returns a new store.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.registration2.BaseRegistrationStore;
import app.registration2.RegistrationConfigurationHolder;

public final class RegistrationHolderFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches the Function1 interface; the string arguments only describe the reference
     * and are not read by invoke.
     */
    public static final RegistrationHolderFactory INSTANCE = new RegistrationHolderFactory(1, BaseRegistrationStore.class, "<init>", "<init>(Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        RegistrationConfigurationHolder p0 = (RegistrationConfigurationHolder) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new BaseRegistrationStore(p0);
    }

    public RegistrationHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
