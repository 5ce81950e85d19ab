/*
 * Factory for ThemeResources. It resolves ColorRepository, TextStyleRepository,
 * LocalizationService and ImageClient from the ComponentContext, each with Unit.INSTANCE and an
 * empty FactoryDefinition. It passes them in that order to RepositoryConstructorReference.l, which
 * null-checks them and calls the ThemeResources constructor.
 */
package app.lorroren;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.color.ColorRepository;
import registry.FactoryDefinition;
import scope.ComponentContext;
import app.image.ImageClient;
import localization.LocalizationService;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.textstyle.subsystem.TextStyleRepository;

import kotlin.Unit;

public final class ModuleFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        Intrinsics.checkNotNullParameter(componentContext, "<this>");
        Intrinsics.checkNotNullParameter(factoryDefinition, "it");
        // Each invoke performs four lookups and constructs a new ThemeResources; no instance is
        // kept in this class.
        RepositoryConstructorReference repositoryConstructorReference = RepositoryConstructorReference.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // The lookups are evaluated left to right as arguments, so a failing ColorRepository
        // lookup stops the remaining three.
        return repositoryConstructorReference.l(e0_2.g(componentContext.get(Reflection.getOrCreateKotlinClass(ColorRepository.class), unit, new FactoryDefinition(new Object[0]))), e0_2.g(componentContext.get(Reflection.getOrCreateKotlinClass(TextStyleRepository.class), unit, new FactoryDefinition(new Object[0]))), e0_2.g(componentContext.get(Reflection.getOrCreateKotlinClass(LocalizationService.class), unit, new FactoryDefinition(new Object[0]))), e0_2.g(componentContext.get(Reflection.getOrCreateKotlinClass(ImageClient.class), unit, new FactoryDefinition(new Object[0]))));
    }
}
