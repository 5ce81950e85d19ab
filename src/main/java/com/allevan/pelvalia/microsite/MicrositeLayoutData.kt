/*
 * Serializable layout model that carries a URL, MicrositeData's Analytics type and a
 * RedirectionHash, and exposes its serializer through Labeled.
 */
package com.allevan.pelvalia.microsite

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.config.values.Labeled

@Serializable
public class MicrositeLayoutData(
    public val url: String,
    public val analytics: MicrositeData.Analytics,
    public val redirectionHash: RedirectionHash,
) : Labeled<MicrositeLayoutData> {

    public override fun modelSerializer(): KSerializer<MicrositeLayoutData> = Companion.serializer()

    /**
     * The label is the raw URL, so layouts sharing a URL share a label.
     */
    public override fun getLabel(): String = url
}
