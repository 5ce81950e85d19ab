package onboardingui

import androidx.fragment.app.Fragment

/**
 * The screen of the main action card: the command executor prepares a card's command against it
 * (CommandHandler.prepare) and the command runs with it as its host.
 */
open class MainActionCardView : Fragment()
