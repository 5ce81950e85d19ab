/*
 * Serializable state holding a registration flag, string-keyed answers, the attendee's postal code
 * and virtual access cards, and every field has a default.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
public data class DispatchedPelvaliaState(
    public val registration: Registration = Registration(false),
    public val answers: Map<String, String> = emptyMap(),
    public val attendee: Attendee = Attendee(null),
    @SerialName("virtual_access_cards") public val virtualAccessCards: List<String> = emptyList(),
) : SerializableModel<DispatchedPelvaliaState> {

    /**
     * Always sets the state to registered and wraps the postal code, even null, in a new Attendee.
     */
    public constructor(
        answers: Map<String, String>,
        postalCode: String?,
        virtualAccessCards: List<String>,
    ) : this(
        registration = Registration(true),
        answers = answers,
        attendee = Attendee(postalCode = postalCode),
        virtualAccessCards = virtualAccessCards,
    )

    public override fun modelSerializer(): KSerializer<DispatchedPelvaliaState> = Companion.serializer()
}
