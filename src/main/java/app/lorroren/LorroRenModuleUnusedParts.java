package app.lorroren;

import com.allevan.lorroren.interests.InterestsModule;
import com.allevan.lorroren.widgets.WidgetCollectionModule;

import registry.AutomationHost;

// LorroRenModule's includes of WidgetCollectionModule (its feature waits for
// widgetcollection/WidgetCollectionFragment) and InterestsModule (it waits for the interests
// screen); moved here, out of the build, until they come in.
final class LorroRenModuleUnusedParts {
    static void includeWidgetCollection(AutomationHost registrar) {
        registrar.include(new WidgetCollectionModule());
    }

    static void includeInterests(AutomationHost registrar) {
        registrar.include(new InterestsModule());
    }
}
