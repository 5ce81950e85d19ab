/*
 * Opens the registration screen either as a navigation feature or as an onboarding page, building
 * both from the one configured registration. Both paths go through layoutData, which reads the
 * configuration's current value, throws NoSuchMethodException when none is set, and passes the
 * chosen URL through the storage's substitution. isAvailable checks the same value, so while it
 * returns false both layout methods throw.
 */
package app.feature

import androidx.fragment.app.Fragment
import app.installation.LocalStorageResolver
import app.page.PageId
import app.pageid.PageIdProvider
import app.registration2.RegistrationConfigurationHolder
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.registration.initializer.RegistrationData
import com.allevan.pelvalia.registration.initializer.RegistrationLayoutData
import feature.Feature
import kotlinx.serialization.json.JsonElement
import model.SerializableModel
import onboarding.layout.LayoutProvider
import registration.RegistrationFragment

/**
 * The Pelvalia registration screen, opened as a feature (its params may name the registration page,
 * as device linking does) or shown as an onboarding page. It is available once a registration is
 * configured; the page opened has the project's local storage placeholders filled in.
 */
class RegistrationFeature(
    private val storage: LocalStorageResolver,
    private val configuration: RegistrationConfigurationHolder,
) : Feature(), LayoutProvider {

    companion object {
        val featureKey = FeatureKey("Pelvalia.Registration", 1)

        // the name Java callers read the key by
        @JvmField
        val KEY = featureKey
    }

    override val featureKey: FeatureKey
        get() = KEY

    /**
     * No params give null, so createLayout then falls back to the registration's activationUrl.
     */
    override fun decodeParams(params: JsonElement?): Any? =
        params?.let { SerializableModel.decode<RegistrationData>(it) }

    /**
     * Uses the key's name as the page id and passes no onboarding page.
     */
    @Throws(NoSuchMethodException::class)
    override fun createLayout(params: Any?): Fragment =
        RegistrationFragment(layoutData((params as RegistrationData?)?.url, KEY.name, null))

    override fun getRedirectionHash(params: Any?): RedirectionHash = RedirectionHash(KEY)

    override fun loadLayout(pageId: String, data: JsonElement?): PageIdProvider {
        // With no configured analytics screen name, the onboarding page gets a null analytics
        // entry.
        val name = configuration.store.value?.analytics?.screenName
        return RegistrationFragment(
            layoutData(null, pageId, RegistrationLayoutData.OnboardingPage(name?.let { RegistrationLayoutData.OnboardingPage.Analytics(it) })),
        )
    }

    override fun isAvailable(): Boolean = configuration.store.value != null

    private fun layoutData(url: String?, pageId: String, onboardingPage: RegistrationLayoutData.OnboardingPage?): RegistrationLayoutData {
        val registration = configuration.store.value ?: throw NoSuchMethodException("No Pelvalia registration is configured")
        return RegistrationLayoutData(
            registration,
            storage.substituteUrl(url ?: registration.activationUrl),
            RegistrationLayoutData.Page(pageId),
            onboardingPage,
            RedirectionHash(KEY),
        )
    }
}
