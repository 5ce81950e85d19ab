/*
 * Serializable layout record that pairs a URL with analytics and a redirection hash, and is
 * labeled by its URL.
 */
package com.allevan.lorroren.editorial

import com.allevan.lorroren.navigation.layout.RedirectionHash
import app.config.values.Labeled
import kotlinx.serialization.KSerializer

@kotlinx.serialization.Serializable
public class EditorialPageLayoutData(
    val url: String,
    val analytics: EditorialPageData.Analytics,
    val redirectionHash: RedirectionHash
) : Labeled<EditorialPageLayoutData> {
  override fun modelSerializer(): KSerializer<EditorialPageLayoutData> = Companion.serializer()

  /**
   * The label is the URL, so records that share a URL share a label.
   */
  override fun getLabel(): String = url
}
