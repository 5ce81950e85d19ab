/*
 * Wraps the FullScreenMediaFeature constructor as a one-argument function object. FACTORY is the
 * shared instance, and invoke casts its argument to ImageService, null-checks it and returns a new
 * feature built on it.
 */
package com.allevan.lorroren.fullscreenmedia;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.image.ImageService;

public final class FullScreenMediaConstructor extends FunctionReferenceImpl implements Function1 {

	/**
	 * The arity, owner, name and signature describe the referenced constructor to Kotlin
	 * reflection; invoke does not read them.
	 */
	public static final FullScreenMediaConstructor FACTORY = new FullScreenMediaConstructor(1, FullScreenMediaFeature.class, "<init>", "<init>(Lcom/allevan/lorroren/imageservice/ImageService;)V", 0);

	@Override
	public final Object invoke(Object argument) {
		// An argument that is not an ImageService fails here with ClassCastException, before the
		// null check runs.
		ImageService imageService = (ImageService)argument;
		Intrinsics.checkNotNullParameter(imageService, "p0");
		return new FullScreenMediaFeature(imageService);
	}

	public FullScreenMediaConstructor(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
