/*
 * Reply bodies decoded with kotlinx serialization. Most fields have defaults, so a reply that
 * lacks them still decodes; only a badge's id and the copy reply's authToken are required.
 */
package com.allevan.pelvalia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Bodies of the Pelvalia API's replies (see app.modules.PelvaliaApi).
 */
public class PelvaliaResponse {

    /** The attendee's badges; earnedAt is an ISO instant, and either image URL may be missing. */
    @Serializable
    public class Badges(
        val badges: List<Badge> = emptyList(),
    ) {
        /**
         * isEarned is false when the reply omits it; every text and image field may be null.
         */
        @Serializable
        public class Badge(
            val id: String,
            val name: String? = null,
            val description: String? = null,
            val imageUrl: String? = null,
            val lockedImageUrl: String? = null,
            val lockedDescription: String? = null,
            val isEarned: Boolean = false,
            val earnedAt: String? = null,
        )
    }

    /** The attendee's answers, postal code and virtual access cards, as the remote state sends them. */
    @Serializable
    public class Attendee(
        val answers: Map<String, String> = emptyMap(),
        val postalCode: String? = null,
        @SerialName("virtual_access_cards")
        val virtualAccessCards: List<String> = emptyList(),
    )

    /** The token issued for the attendee imported into another event. */
    @Serializable
    public class CopyResponse(
        val authToken: String,
    )
}
