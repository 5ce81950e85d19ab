package app.onboarding.fragment

/**
 * The onboarding screen factory as the session manager names it ([onboarding.OnboardingFactory]).
 */
typealias OnboardingFragmentFactory = onboarding.OnboardingFactory
