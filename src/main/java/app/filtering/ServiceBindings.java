package app.filtering;

import kotlin.jvm.functions.Function2;

import app.functions.ProviderFunction;

import com.allevan.core.conditions.TimeCondition;
import com.allevan.core.conditions.AppVersionCondition;

import app.color.ThemeColorsProvider;
import assets.loader.DefaultAssetsLoader;

import di.AppComponent;

import scope.ComponentContext;

import registry.FactoryDefinition;

/**
 * Dependency bindings keyed by mode; each case builds the instance for one registered type.
 * The build has mode 1 (the root graph's logger), mode 2 (ModuleRegistrar's app version condition), mode 3 (AssetsModule's default loader), mode 5
 * (ConditionsComponent's time condition) and mode 6 (RecipeModule's colours provider); the others
 * are in ServiceBindingsUnusedKinds.
 */
public final class ServiceBindings implements ProviderFunction {

    public final int mode;

    public ServiceBindings(int i2) {
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 2:
                ComponentContext bindCondition = (ComponentContext) obj;
                FactoryDefinition it3 = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindCondition, "$this$bindCondition");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                return new AppVersionCondition(0);
            case 3:
                ComponentContext bindSingleton2 = (ComponentContext) obj;
                FactoryDefinition it4 = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindSingleton2, "$this$bindSingleton");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it4, "it");
                return new DefaultAssetsLoader();
            case 5:
                ComponentContext bindCondition2 = (ComponentContext) obj;
                FactoryDefinition it6 = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindCondition2, "$this$bindCondition");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it6, "it");
                return new TimeCondition();
            case 6:
                ComponentContext bindSingleton4 = (ComponentContext) obj;
                FactoryDefinition it7 = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindSingleton4, "$this$bindSingleton");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it7, "it");
                return new ThemeColorsProvider();
            default:
                ComponentContext bindSingleton = (ComponentContext) obj;
                FactoryDefinition it2 = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                return AppComponent.getContainer().getLogger();
        }
    }
}
