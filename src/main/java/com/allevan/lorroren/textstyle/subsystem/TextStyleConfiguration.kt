/*
 * Models a serializable text-style configuration as a map from theme name to theme, where each
 * theme holds a required default set of size-graded styles and an optional raw JSON override. Each
 * style is just a list of font names. JSON encoding goes through SerializableModel.ModelDefaults,
 * which supplies both the encoder and the shared Json instance.
 */
package com.allevan.lorroren.textstyle.subsystem

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import model.SerializableModel
import kotlinx.serialization.json.Json

@Serializable
internal data class TextStyleConfiguration(
  val themes: Map<String, Theme>,
) : SerializableModel<TextStyleConfiguration> {

  /**
   * The JSON key "default" fills defaultSet, and override stays untyped, decoding to null when its
   * key is absent.
   */
  @Serializable
  data class Theme(
    @SerialName("default") val defaultSet: DefaultSet,
    val override: JsonObject? = null,
  )

  @Serializable
  data class DefaultSet(
    val largeTitle: TextStyle,
    val title: Title,
    val headline: Headline,
    val body: Body,
    val caption: Caption,
    val footnote: Footnote,
  )

  /**
   * Sizes use short JSON keys such as "xl" or "m", and every size here must appear because none
   * has a default.
   */
  @Serializable
  data class Title(
    @SerialName("xl") val extraLarge: TextStyle,
    @SerialName("l") val large: TextStyle,
    @SerialName("m") val medium: TextStyle,
    @SerialName("s") val small: TextStyle,
    @SerialName("xs") val extraSmall: TextStyle,
  )

  @Serializable
  data class Headline(
    @SerialName("l") val large: TextStyle,
    @SerialName("m") val medium: TextStyle,
    @SerialName("s") val small: TextStyle,
  )

  @Serializable
  data class Body(
    @SerialName("xl") val extraLarge: TextStyle,
    @SerialName("l") val large: TextStyle,
    @SerialName("m") val medium: TextStyle,
    @SerialName("s") val small: TextStyle,
    @SerialName("xs") val extraSmall: TextStyle,
  )

  @Serializable
  data class Caption(
    @SerialName("l") val large: TextStyle,
    @SerialName("s") val small: TextStyle,
  )

  @Serializable
  data class Footnote(
    @SerialName("m") val medium: TextStyle,
    @SerialName("s") val small: TextStyle,
  )

  @Serializable
  data class TextStyle(
    @Required val fonts: List<Font> = emptyList(),
  ) {
    @Serializable
    data class Font(
      val name: String,
    )
  }

  override fun toJson(): String = SerializableModel.ModelDefaults.encode(this)

  /**
   * Companion.serializer() is the serializer generated by the serialization plugin for this class.
   */
  override fun modelSerializer(): KSerializer<TextStyleConfiguration> = Companion.serializer()

  override fun jsonSerializer(): Json = SerializableModel.ModelDefaults.json()
}
