/*
 * Serializable layout of the performer detail screen. The @JvmOverloads constructor gives Java
 * callers a form without scheduleItemRoute, the only parameter with a default, which then stays
 * null. The four getters only return or wrap stored fields. Having no backing fields, they are
 * never serialized and are recomputed on each read, so contentOptions builds a new ContentOptions
 * every time.
 */
package com.allevan.event.performers

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.favorites.FavoritesEditing
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.tags.DisplayableTag
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

/**
 * What the performer detail screen shows, built by PerformerDetailFeature from PerformerDetailData.
 */
@Serializable
data class PerformerDetailLayoutData @JvmOverloads constructor(
    @JvmField val statusBar: DefaultColors.StatusBar?,
    @JvmField val performerId: String,
    @JvmField val name: String?,
    @JvmField val scheduleEditingInfo: MyScheduleEditingInfo?,
    @JvmField val tags: List<DisplayableTag>,
    @JvmField val description: String?,
    @JvmField val favoritesEditing: FavoritesEditing?,
    @JvmField val isFavorite: Boolean,
    @JvmField val analytics: PerformerDetailData.Analytics,
    @JvmField val redirectionHash: RedirectionHash,
    /** The route a tapped schedule item opens ({scheduleItemId} is filled in); rows are not tappable without one. */
    @JvmField val scheduleItemRoute: String? = null,
) : SerializableModel<PerformerDetailLayoutData> {
    /**
     * Returns the generated serializer, which covers the constructor fields only.
     */
    override fun modelSerializer(): KSerializer<PerformerDetailLayoutData> = serializer()

    /** The performer's name and description as the params give them, over the performer's own. */
    val contentOptions: ContentOptions
        get() = ContentOptions(name, description)

    /** The tags shown under the performer: those of the params that the performer has. */
    val displayOptions: List<DisplayableTag>
        get() = tags

    /** The schedule item rows' "MySchedule" labels; none when the params give no editing info. */
    val listLayout: MyScheduleEditingInfo?
        get() = scheduleEditingInfo

    /** A favourite (highlighted) performer's header is drawn in the theme's primary colour. */
    val listStyle: Boolean
        get() = isFavorite

    /**
     * Serializable on its own even though the getter producing it is not; two values are equal
     * whenever their name and description are.
     */
    @Serializable
    data class ContentOptions(val name: String?, val description: String?)

    /**
     * Empty; it gives extension functions a Companion to be declared on.
     */
    companion object
}
