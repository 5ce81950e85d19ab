/*
 * Casts three untyped arguments to local storage, content repository and API, rejects nulls, and
 * constructs a new ConcreteCopyRoutine from them on each call.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.content3.ContentRepository;

import kotlin.jvm.functions.Function3;

import app.installation.LocalStorageResolver;

import app.modules.PelvaliaApi;

import pelvalia.registration.copyroutine.ConcreteCopyRoutine;

/**
 * Function reference to the three-argument ConcreteCopyRoutine constructor, used by
 * PelvaliaStorageProvider to build the CopyRoutine binding.
 */
public final class PelvaliaApiFactory extends FunctionReferenceImpl implements Function3 {
  /**
   * Arity 3 matches the Function3 interface. The owner, name and signature are
   * FunctionReferenceImpl metadata that invoke never consults.
   */
  public static final PelvaliaApiFactory INSTANCE = new PelvaliaApiFactory(3, ConcreteCopyRoutine.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/content/manager/ContentManager;Lcom/allevan/pelvalia/PelvaliaAPI;)V", 0);

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    LocalStorageResolver p0 = (LocalStorageResolver) obj;
    ContentRepository p1 = (ContentRepository) obj2;
    PelvaliaApi p2 = (PelvaliaApi) obj3;
    Intrinsics.checkNotNullParameter(p0, "p0");
    Intrinsics.checkNotNullParameter(p1, "p1");
    Intrinsics.checkNotNullParameter(p2, "p2");
    return new ConcreteCopyRoutine(p0, p1, p2);
  }

  public PelvaliaApiFactory(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
