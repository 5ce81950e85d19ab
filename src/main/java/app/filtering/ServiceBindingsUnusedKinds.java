package app.filtering;

import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.filtering.FilteringManager;
import scope.ComponentContext;
import java.util.Map;
import registry.FactoryDefinition;
import app.remotestate.RemoteStateDispatcher;

// The kinds R8 merged into ServiceBindings that nothing constructs (kind 0); moved here, out of the build, until
// they come in. ServiceBindings keeps kind 1 (AppModule's Logger), kind 2 (ModuleRegistrar's
// AppVersionCondition), kind 3 (AssetsModule's
// DefaultAssetsLoader), kind 4 (EventModule's MyActivities favourites), kind 5 (ConditionsComponent's TimeCondition) and kind 6 (RecipeModule's
// ThemeColorsProvider).
final class ServiceBindingsUnusedKinds {
    static Object invoke(int kind, Object owner, Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ComponentContext bindProvider = (ComponentContext) obj;
                FactoryDefinition it = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "params");
                Object[] objArr = it.values;
                // The factory parameters must hold a mode at index 0 and a map at index 1.
                return new FilteringManager((FilteringHandler.Mode) objArr[0], (Map) objArr[1]);
        }
    }
}
