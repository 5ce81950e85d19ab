/*
 * A stored badge in one of two states. Because the sealed class is serializable, kotlinx
 * serialization records each badge's subclass under its class's serial name, which defaults to the
 * fully qualified name. Renaming or moving a subclass therefore stops already stored badges from
 * decoding.
 */
package com.allevan.pelvalia.badges.data

import kotlinx.serialization.Serializable

/**
 * A badge of the attendee, as listed by the badges API and kept in project local storage.
 * An earned badge shows its own image and description; a locked one shows the locked ones.
 */
@Serializable
sealed class Badge {
    abstract val id: String
    abstract val title: String
    abstract val description: String

    /** The image shown for the badge in its current state. */
    abstract val imageUrl: String

    /** Every image the badge may show, so that all of them are kept on disk. */
    abstract fun imageNames(): List<String>

    @Serializable
    data class EarnedBadge(
        override val id: String,
        override val title: String,
        override val description: String,
        override val imageUrl: String,
        val earnedAtMillis: Long,
    ) : Badge() {
        // An earned badge has only one image to keep.
        override fun imageNames(): List<String> = listOf(imageUrl)
    }

    /** Locked: [description] and [imageUrl] are the locked ones; the earned ones wait. */
    @Serializable
    data class UnearnedBadge(
        override val id: String,
        override val title: String,
        override val description: String,
        override val imageUrl: String,
        val earnedDescription: String,
        val earnedImageUrl: String,
    ) : Badge() {
        /**
         * The locked image comes first, then the earned one, e.g. [lock.png, gold.png].
         */
        override fun imageNames(): List<String> = listOf(imageUrl, earnedImageUrl)
    }
}
