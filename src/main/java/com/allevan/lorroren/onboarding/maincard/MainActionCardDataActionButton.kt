package com.allevan.lorroren.onboarding.maincard

import com.allevan.lorroren.onboarding.pages.OnboardingPageAction
import kotlinx.serialization.Serializable

/** A button of the main action card: its title and the action a tap runs. */
@Serializable
data class MainActionCardDataActionButton(
    @JvmField val title: String,
    @JvmField val action: OnboardingPageAction,
)
