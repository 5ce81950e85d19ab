/*
 * Wraps the remote state provider and narrows its result to androidx ViewModel, so it fits the
 * ViewModel binding keyed by the PelvaliaRemoteState class.
 */
package com.allevan.pelvalia.registration;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

import functions.BindingFactory;

import androidx.lifecycle.ViewModel;

public final class RemoteStateProviderAdapter implements BindingFactory {
  public final BindingFactory provider;

  public RemoteStateProviderAdapter(RemoteStateProvider remoteStateProvider) {
    this.provider = remoteStateProvider;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ComponentContext componentContext = (ComponentContext) obj;
    FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
    Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
    Intrinsics.checkNotNullParameter(factoryDefinition, "params");
    // The context and parameters pass through unchanged; the cast throws ClassCastException if the
    // wrapped result is not a ViewModel.
    return (ViewModel) this.provider.invoke(componentContext, factoryDefinition);
  }
}
