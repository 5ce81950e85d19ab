package iplocation

import app.content.recipe.BaseAssetsLoader
import app.content3.ContentRepository
import com.allevan.core.services.iplocation.IPLocationConfiguration
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Holds the IP location configuration the "ipLocation" recipe of the applied content last set
 * (null until one is).
 */
class IPLocationConfigurationHolder : BaseAssetsLoader<IPLocationConfiguration?>(null) {
    /** The configuration, once a content has set one. */
    suspend fun configuration(contentRepository: ContentRepository): IPLocationConfiguration =
        state.filterNotNull().first()
}
