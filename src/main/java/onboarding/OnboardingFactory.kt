/*
 * One object with one entry point. create asks the DI graph for an OnboardingScreenFactory,
 * passing the context wrapped in a FactoryDefinition, and returns the fragment it builds; instance
 * returns this same object.
 */
package onboarding

import androidx.fragment.app.Fragment
import com.allevan.lorroren.onboarding.OnboardingContext
import di.AppComponent
import registry.FactoryDefinition
import screens.OnboardingScreenFactory

/**
 * Builds the onboarding screen that shows the context's pages before the feature it redirects to.
 */
object OnboardingFactory {
    // the name the session manager reaches the factory by
    val instance: OnboardingFactory get() = this

    /**
     * The screen comes from the OnboardingScreenFactory bound in the graph, resolved with the
     * context as its parameter; throws when none is bound or it cannot show this onboarding.
     */
    @JvmStatic
    fun create(context: OnboardingContext): Fragment {
        val factory = AppComponent.get().resolve(OnboardingScreenFactory::class, Unit, FactoryDefinition(context)).value
        // A null from resolve and a null from create both end in this IllegalStateException.
        return factory?.create() ?: throw IllegalStateException("No onboarding screen for $context")
    }
}
