package app.cache;

import app.content.recipe.BaseAssetsLoader;
import com.allevan.lorroren.onboarding.recipe.OnboardingConfiguration;

/**
 * Passes null to the base loader, carrying no configuration.
 * It holds the onboarding configuration (its pages) once the onboarding recipe applies one.
 */
public final class EmptyConfiguration extends BaseAssetsLoader<OnboardingConfiguration> {
  public EmptyConfiguration() {
    super((OnboardingConfiguration) null);
  }
}
