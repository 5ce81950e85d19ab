/*
 * Serializable description of one onboarding page: an id, the page key, optional raw JSON
 * parameters and an optional condition set exposed through ConditionSource. Equality and hashing
 * compare all four properties by value.
 */
package com.allevan.lorroren.onboarding.pages

import com.allevan.core.conditions.ConditionSet
import conditions.ConditionSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel

/**
 * Both nullable properties default to null, so they may be left out of the decoded JSON.
 */
@Serializable
class OnboardingPageInfo(
    val id: String,
    val key: OnboardingPageKey,
    val params: JsonElement? = null,
    val conditionSet: ConditionSet? = null,
) : SerializableModel<OnboardingPageInfo>, ConditionSource {

    override fun getConditions(): ConditionSet? = conditionSet

    override fun modelSerializer(): KSerializer<OnboardingPageInfo> = serializer()

    override fun toString(): String {
        return "OnboardingPageInfo(id=$id, key=$key, params=$params, conditionSet=$conditionSet)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingPageInfo) return false
        if (id != other.id) return false
        if (key != other.key) return false
        if (params != other.params) return false
        if (conditionSet != other.conditionSet) return false
        return true
    }

    /**
     * Combines the same fields as equals with a multiplier of 31, and a null params or
     * conditionSet adds 0, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + (params?.hashCode() ?: 0)
        result = 31 * result + (conditionSet?.hashCode() ?: 0)
        return result
    }
}
