/*
 * Serializable name-plus-version identifier for onboarding pages, compared and hashed by value.
 */
package com.allevan.lorroren.onboarding.pages

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
class OnboardingPageKey(
    val name: String,
    val version: Int,
) : SerializableModel<OnboardingPageKey> {

    override fun modelSerializer(): KSerializer<OnboardingPageKey> = serializer()

    override fun toString(): String {
        return "OnboardingPageKey(name=$name, version=$version)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingPageKey) return false
        if (name != other.name) return false
        if (version != other.version) return false
        return true
    }

    /**
     * The version is added unchanged, so a name hashing to 10 with version 2 gives 31 * 10 + 2 =
     * 312, and keys that differ only by version hash differently.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + version
        return result
    }
}
