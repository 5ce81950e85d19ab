/*
 * Adapts SurveyDependencyResolver into a provider function. It checks that the context and the
 * FactoryDefinition are non-null, forwards both unchanged to the resolver, and casts the result to
 * ViewModel, so a result of another type fails here with a ClassCastException.
 */
package com.allevan.pelvalia.survey;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;

import registry.FactoryDefinition;

import androidx.lifecycle.ViewModel;

public final class SurveyViewModelBinder implements Function2 {
    public final Function2 delegate;

    public SurveyViewModelBinder(SurveyDependencyResolver surveyDependencyResolver) {
        this.delegate = surveyDependencyResolver;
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
