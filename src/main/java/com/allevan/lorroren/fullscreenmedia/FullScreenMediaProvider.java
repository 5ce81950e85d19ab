/*
 * Builds a FullScreenMediaFeature on demand for the binding registry. create casts its two
 * arguments to the component context and the factory definition, resolves an ImageService from
 * that context with no extra arguments, and passes it through FullScreenMediaConstructor.FACTORY.
 * Each call yields a new feature.
 */
package com.allevan.lorroren.fullscreenmedia;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import app.image.ImageService;

import scope.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;
import registry.FactoryDefinition;

import java.util.Arrays;

import kotlin.Unit;

public final class FullScreenMediaProvider implements BindingFactory {

	@Override
	public final Object create(Object context, Object definition) {
		ComponentContext componentContext = (ComponentContext)context;
		FactoryDefinition it = (FactoryDefinition)definition;
		Intrinsics.checkNotNullParameter(componentContext, "<this>");
		Intrinsics.checkNotNullParameter(it, "it");
		FullScreenMediaConstructor constructor = FullScreenMediaConstructor.FACTORY;
		KClass imageServiceClass = Reflection.getOrCreateKotlinClass(ImageService.class);
		Object[] arguments = new Object[0];
		Unit unit = Unit.INSTANCE;
		// The ImageService comes from the context passed to create, not from the app-wide
		// component that decodeParams uses.
		return constructor.invoke(e0_2.g(componentContext.resolve(imageServiceClass, unit, new FactoryDefinition(Arrays.copyOf(arguments, 0)))));
	}
}
