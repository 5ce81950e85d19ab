/*
 * Holds the title, optional subtitle and analytics screen name for an interests screen, encoded
 * through the shared serializable model interface.
 */
package com.allevan.lorroren.interests

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
public data class InterestsData(
    public val title: String,
    public val subtitle: String? = null,
    public val analytics: Analytics,
) : SerializableModel<InterestsData> {

    override fun modelSerializer(): KSerializer<InterestsData> = serializer()
    
    @Serializable
    public data class Analytics(
        public val screenName: String
    )
}
