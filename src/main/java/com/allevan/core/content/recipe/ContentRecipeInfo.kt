/*
 * Serializable value pairing a recipe name with a version; equals and hashCode both use exactly
 * these two fields, so equal pairs hash alike.
 */
package com.allevan.core.content.recipe

import kotlinx.serialization.Serializable

@Serializable
public class ContentRecipeInfo(
    public val name: String,
    public val version: Int,
) {
    override fun toString(): String =
        "ContentRecipeInfo(name=$name, version=$version)"
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContentRecipeInfo) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.version != other.version) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        var result = name.hashCode()
        // With name "a" (hash 97) and version 2 this gives 97*31+2 = 3009.
        result = 31 * result + version.hashCode()
        return result
    }
}
