/*
 * Serializable key naming a recipe by name, version and optional implementation, and passing 0 to
 * BaseKey. Its info defaults to a ContentRecipeInfo with the same name and version, and toString,
 * equals and hashCode all leave it out.
 */
package com.allevan.core.content.recipe

import keys.BaseKey
import kotlinx.serialization.Serializable

@Serializable
public class ContentRecipeKey(
    public val name: String,
    public val version: Int = 1,
    public val implementation: Int? = null,
    public val info: ContentRecipeInfo = ContentRecipeInfo(
        name = name,
        version = version,
    ),
) : BaseKey(0) {
    override fun toString(): String =
        "ContentRecipeKey(name=$name, version=$version, implementation=$implementation)"
    /**
     * Takes implementation as the second positional argument, with version fixed at 1.
     */
    constructor(name: String, implementation: Int?) : this(
        name = name,
        implementation = implementation,
        version = 1,
    )

    // info is derived from name and version, so it takes no part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContentRecipeKey) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.version != other.version) {
            return false
        }
        if (this.implementation != other.implementation) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + version
        // A null implementation hashes as 0, the same as implementation 0, but equals still tells
        // the two apart.
        result = 31 * result + (implementation?.hashCode() ?: 0)
        return result
    }
}
