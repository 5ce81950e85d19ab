/*
 * Creates a new InboxFeature on each create call for the binding registry. It casts and
 * null-checks its context and definition arguments but takes nothing from them.
 */
package com.allevan.lorroren.inbox;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

public final class InboxProvider implements BindingFactory {

	@Override
	public final Object create(Object context, Object definition) {
		ComponentContext componentContext = (ComponentContext)context;
		FactoryDefinition it = (FactoryDefinition)definition;
		Intrinsics.checkNotNullParameter(componentContext, "<this>");
		Intrinsics.checkNotNullParameter(it, "it");
		// Reading DEFAULT_ID ensures InboxFactory's static initializer has run before the feature
		// is built.
		int factoryId = InboxFactory.DEFAULT_ID;
		return new InboxFeature();
	}
}
