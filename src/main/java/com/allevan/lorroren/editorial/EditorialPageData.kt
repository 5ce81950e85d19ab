/*
 * Serializable model holding an editorial page's file name and its analytics screen name.
 */
package com.allevan.lorroren.editorial

import kotlinx.serialization.KSerializer
import model.SerializableModel

@kotlinx.serialization.Serializable
public class EditorialPageData(@JvmField val fileName: String, @JvmField val analytics: Analytics) :
    SerializableModel<EditorialPageData> {
  /**
   * Returns the serializer generated for this class by the serialization plugin.
   */
  override fun modelSerializer(): KSerializer<EditorialPageData> = Companion.serializer()

  @kotlinx.serialization.Serializable public class Analytics(val screenName: String)
}
