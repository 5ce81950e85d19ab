/*
 * Kotlin function reference to the two-argument FileRegistrationStore constructor.
 * RecipeOverrideProvider resolves a Context and a RegistrationConfigurationHolder and calls
 * INSTANCE.invoke with them in that order.
 */
package com.allevan.pelvalia.registration;

import android.content.Context;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import functions.BindingFactory;

import app.registration2.FileRegistrationStore;
import app.registration2.RegistrationConfigurationHolder;

public final class ContextHolderFactory extends FunctionReferenceImpl implements BindingFactory {
    /**
     * The arity, owner, name and signature are reference metadata for FunctionReferenceImpl;
     * invoke never reads them, so they have no effect on the store it builds.
     */
    public static final ContextHolderFactory INSTANCE = new ContextHolderFactory(2, FileRegistrationStore.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context p0 = (Context) obj;
        RegistrationConfigurationHolder p1 = (RegistrationConfigurationHolder) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new FileRegistrationStore(p0, p1);
    }

    public ContextHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
