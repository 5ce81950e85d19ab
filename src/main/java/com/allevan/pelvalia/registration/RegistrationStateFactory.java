/*
 * Kotlin function reference to the RegistrationFeature constructor taking storage and
 * configuration, used by OnboardingPageProvider for the onboarding layout binding.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.feature.RegistrationFeature;

import functions.BindingFactory;

import app.installation.LocalStorageResolver;

import app.registration2.RegistrationConfigurationHolder;

public final class RegistrationStateFactory extends FunctionReferenceImpl implements BindingFactory {
  /**
   * Its constructor arguments match those of LocalStorageHolderFactory.INSTANCE exactly, and its
   * invoke body is the same.
   */
  public static final RegistrationStateFactory INSTANCE = new RegistrationStateFactory(2, RegistrationFeature.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/registration/recipe/RegistrationConfigurationHolder;)V", 0);

  @Override
  public final Object invoke(Object obj, Object obj2) {
    LocalStorageResolver p0 = (LocalStorageResolver) obj;
    RegistrationConfigurationHolder p1 = (RegistrationConfigurationHolder) obj2;
    Intrinsics.checkNotNullParameter(p0, "p0");
    Intrinsics.checkNotNullParameter(p1, "p1");
    // Returns a new instance per call; nothing is cached here.
    return new RegistrationFeature(p0, p1);
  }

  public RegistrationStateFactory(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
