package com.allevan.pelvalia.survey;

import app.di2.Assembly;

import registry.AutomationHost;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import app.installation.ServiceHelper;

import app.di.container.ComponentScope;

import scope.ComponentContext;

import features.FeatureFactory;

import androidx.lifecycle.ViewModel;

import surveys.SurveyService;

public final class SurveyModule implements Assembly {
    @Override // app.di2.Assembly
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override // app.di2.Assembly
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        SurveyFeature.Companion.getClass();
        // The feature must be registered under SurveyFeature.KEY so that redirection hashes built
        // with that key find it again.
        ServiceHelper.registerFeature(registrar, SurveyFeature.KEY, new FeatureFactory(11));
        ComponentScope componentScope = ComponentScope.PROVIDER;
        // The class factory turns Java classes into the keys the registrar binds under; every bind
        // in this method goes through it.
        // surveyServiceFactory is read here but not passed on; the resolver fetches the same
        // instance itself.
        SurveyServiceFactory surveyServiceFactory = SurveyServiceFactory.FACTORY;
        SurveyDependencyResolver dependencyResolver = new SurveyDependencyResolver();
        // The binder only casts what the resolver builds, so a new SurveyService comes from each
        // provider-scoped request.
        SurveyViewModelBinder viewModelBinder = new SurveyViewModelBinder(dependencyResolver);
        // The view model is registered under its own class as key
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), componentScope, SurveyService.class, viewModelBinder);
    }
}
