/*
 * Turns a FeatureInfo into a Fragment using the Feature bound in DI under the info's key. Without
 * onboarding JSON, the feature builds its fragment straight from the params. With onboarding JSON,
 * that JSON is decoded into pages, and an onboarding fragment is returned instead; it holds the
 * feature's redirection hash, key and params. A key with no binding throws
 * FeatureNotFoundException in both branches.
 */
package com.allevan.lorroren.navigation.feature

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.onboarding.OnboardingContext
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import di.injectOrNull
import feature.Feature
import features.FeatureNotFoundException
import features.FeatureResolver
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel
import onboarding.OnboardingFactory

class DIFeatureResolver : FeatureResolver {

    override fun resolve(info: FeatureInfo): Fragment {
        val params = info.params
        val onboardingParams = info.onboarding
        // With onboarding params the feature is wrapped in an onboarding
        return if (onboardingParams != null) {
            // The feature is looked up even in this branch, so an unbound key fails before any
            // onboarding is built.
            val feature = findFeature(info)
            val featureHash = feature.hashFor(params = params)
            createOnboarding(
                key = info.key,
                params = params,
                featureHash = featureHash,
                onboardingParams = onboardingParams
            )
        } else {
            findFeature(info)
                .createFragment(params)
        }
    }

    // Feature definitions are bound in DI with their key as qualifier
    override fun findFeature(info: FeatureInfo): Feature =
        injectOrNull<Feature>(info.key) ?: throw FeatureNotFoundException(info.key)

    private fun createOnboarding(
        key: FeatureKey,
        params: JsonElement?,
        featureHash: RedirectionHash,
        onboardingParams: JsonElement
    ): Fragment {
        val onboardingParamsModel = SerializableModel.decode<OnboardingParams>(onboardingParams)
        // The nested FeatureInfo leaves onboarding at its null default, so resolving it again
        // takes the direct branch instead of wrapping a second onboarding.
        val context = OnboardingContext(
            redirectionHash = featureHash,
            pages = onboardingParamsModel.pages,
            feature = FeatureInfo(
                key = key,
                params = params
            ),
            false
        )
        return OnboardingFactory.create(context)
    }

    @Serializable
    data class OnboardingParams(
        val pages: List<OnboardingPageInfo>
    ) : SerializableModel<OnboardingParams> {
        override fun modelSerializer(): KSerializer<OnboardingParams>
            = serializer()
    }

}
