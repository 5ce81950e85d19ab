package app.lorroren;

import com.allevan.lorroren.interests.InterestsModule;

import registry.AutomationHost;

// LorroRenModule's include of InterestsModule (it waits for the interests screen); moved here, out
// of the build, until it comes in.
final class LorroRenModuleUnusedParts {
    static void includeInterests(AutomationHost registrar) {
        registrar.include(new InterestsModule());
    }
}
