package recipe

import app.content.recipe.BaseAssetsLoader
import com.allevan.lorroren.interests.recipe.InterestsConfiguration

/**
 * Holds the interests configuration (the interests the picker offers); it starts with nothing set.
 */
class InterestsConfigurationHolder : BaseAssetsLoader<InterestsConfiguration>(null)
