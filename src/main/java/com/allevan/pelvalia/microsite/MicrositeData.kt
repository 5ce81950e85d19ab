/*
 * Serializable model pairing a URL with screen-name analytics; modelSerializer returns the
 * generated serializer for generic SerializableModel code.
 */
package com.allevan.pelvalia.microsite

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
public class MicrositeData(
    @JvmField
    public val url: String,
    @JvmField
    public val analytics: Analytics,
) : SerializableModel<MicrositeData> {

    /**
     * Returns the plugin-generated companion serializer.
     */
    public override fun modelSerializer(): KSerializer<MicrositeData> = Companion.serializer()

    @Serializable
    public class Analytics(
        public val screenName: String,
    )
}
