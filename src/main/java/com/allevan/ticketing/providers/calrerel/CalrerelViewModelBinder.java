/*
 * Adapts CalrerelDependencyResolver into the provider that CalrerelModule binds under
 * CalrerelMemberViewModel.class. invoke rejects a null context or FactoryDefinition, forwards both
 * unchanged, and casts the delegate's result to ViewModel, so a result of another type fails here
 * with a ClassCastException.
 */
package com.allevan.ticketing.providers.calrerel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

import androidx.lifecycle.ViewModel;

public final class CalrerelViewModelBinder implements Function2 {
    public final Function2 delegate;

    public CalrerelViewModelBinder(CalrerelDependencyResolver calrerelDependencyResolver) {
        this.delegate = calrerelDependencyResolver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext $this$bindProvider = (ComponentContext) obj;
        FactoryDefinition params = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        return (ViewModel) this.delegate.invoke($this$bindProvider, params);
    }
}
