package app.lorroren;

import Bc.p_2;

import Cc.I_2;
import Cc.n_2;

import app.color.ColorRepository;
import app.di.registry.FactoryDefinition;
import app.di.scope.ComponentContext;
import app.image.ImageClient;
import app.translation.LocalizationService;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.textstyle.subsystem.TextStyleRepository;

import oc.E_2;

/**
 * Factory for ThemeResources that resolves the colour, text-style, localization and image services
 * from the component context, in the constructor's order.
 */
public final class ModuleFactory implements p_2 {
    @Override
    public final Object p(Object obj, Object obj2) {
        ComponentContext componentContext = (ComponentContext) obj;
        FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
        n_2.e(componentContext, "<this>");
        n_2.e(factoryDefinition, "it");
        RepositoryConstructorReference repositoryConstructorReference = RepositoryConstructorReference.INSTANCE;
        E_2 unit = E_2.a;
        return repositoryConstructorReference.l(e0_2.g(componentContext.get(I_2.a.b(ColorRepository.class), unit, new FactoryDefinition(new Object[0]))), e0_2.g(componentContext.get(I_2.a.b(TextStyleRepository.class), unit, new FactoryDefinition(new Object[0]))), e0_2.g(componentContext.get(I_2.a.b(LocalizationService.class), unit, new FactoryDefinition(new Object[0]))), e0_2.g(componentContext.get(I_2.a.b(ImageClient.class), unit, new FactoryDefinition(new Object[0]))));
    }
}
