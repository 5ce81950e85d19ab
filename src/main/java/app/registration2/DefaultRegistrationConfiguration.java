/*
 * A registration configuration holder built by passing null to its superclass constructor.
 */
package app.registration2;

import app.content.recipe.BaseAssetsLoader;

public final class DefaultRegistrationConfiguration extends RegistrationConfigurationHolder
{
  public DefaultRegistrationConfiguration()
  {
    super((Object) null);
  }
}
