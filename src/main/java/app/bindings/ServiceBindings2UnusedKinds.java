/*
 * Builds one of two container bindings, chosen by variant. Variant 3 yields a new OnboardingStep
 * with no dependencies. Every other variant yields a ConcreteNorriTia built from the content
 * repository and the OTA content repository, both resolved from the context. Both branches check
 * that their arguments are not null, ignore the parameters and create a fresh instance on each
 * call.
 */
package app.bindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.content3.ContentRepository;
import app.events.EventConfigHolder;
import app.installation.LocalStorageResolver;
import app.onboarding2.OnboardingStep;
import app.solsaria.ConcreteNorriTia;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.pelvalia.badges.initializer.BadgesInitializer;
import com.allevan.ticketing.providers.calrerel.conditions.CalrerelTicketsCondition;
import kotlin.Unit;
import features.FeatureRegistry;
import ota.OTAContentRepository;
import registry.FactoryDefinition;
import reflection.ClassKey;
import di.ComponentProvider;
import scope.ComponentContext;

// The kinds R8 merged into ServiceBindings2 that nothing constructs (kind 3 and the project
// switcher); moved here, out of the build, until their owners come in. ServiceBindings2 keeps kind 0
// (CalrerelModule's tickets condition), kind 1 (InterestsModule's configuration holder), kind 2
// (BadgesModule's badges feature), kind 4 (IPLocationModule's IP location service) and kind 5
// (EventModule's configuration holder).
final class ServiceBindings2UnusedKinds {
    /**
     * No variant is rejected: anything other than 3, such as 0 or 9, goes to the default branch.
     */
    static Object invoke(int variant, ComponentContext context, FactoryDefinition params) {
        switch (variant) {
            case 3:
                Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "it");
                // OnboardingStep takes no arguments, so this branch resolves nothing from the
                // context.
                return new OnboardingStep();
            default: {
                Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "it");
                // Both repositories are resolved eagerly; if either binding is missing, building
                // the project switcher fails.
                ContentRepository contentRepository = (ContentRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                OTAContentRepository otaContentRepository = (OTAContentRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(OTAContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
                // The content repository is passed first and the OTA content repository second,
                // each resolved untagged with an empty argument list.
                return new ConcreteNorriTia(contentRepository, otaContentRepository);
            }
        }
    }
}
