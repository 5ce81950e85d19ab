/*
 * Records a content's life as serializable events, each stamped with Instant.now().
 * ConcreteContentProcessor appends Opening, then Opened or OpeningFailed; Processing, then
 * Processed or ProcessingFailed; Applying, then Applied or ApplyingFailed; and finally Cleaned.
 * Because the sealed class is serializable, kotlinx.serialization stores each subclass
 * polymorphically under its serial name, which defaults to the fully qualified class name.
 * Renaming or moving a subclass therefore changes how stored histories decode.
 */
package com.allevan.core.content.manager

import app.serializers.InstantSerializer
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * A step in the life of a content, from its creation to its cleaning. Each state keeps the instant
 * the content entered it, stored through InstantSerializer as epoch milliseconds.
 */
@Serializable
sealed class State {
    /** When the content entered this state. */
    abstract val timestamp: Instant

    @Serializable
    class Created(@Serializable(InstantSerializer::class) override val timestamp: Instant) : State() {
        /** A creation at the given epoch millisecond, as the default history starts with. */
        constructor(epochMilli: Long) : this(Instant.ofEpochMilli(epochMilli))
    }

    /**
     * Recorded before the archive is read, so a failed open leaves Opening followed by
     * OpeningFailed.
     */
    @Serializable
    class Opening(@Serializable(InstantSerializer::class) override val timestamp: Instant) : State()

    @Serializable
    class OpeningFailed(@Serializable(InstantSerializer::class) override val timestamp: Instant) : State()

    /** The archive was opened; [recipes] are the recipes it holds. */
    @Serializable
    class Opened(
        @Serializable(InstantSerializer::class) override val timestamp: Instant,
        val recipes: Set<ContentRecipeInfo>,
    ) : State()

    @Serializable
    class Processing(@Serializable(InstantSerializer::class) override val timestamp: Instant) : State()

    @Serializable
    class ProcessingFailed(@Serializable(InstantSerializer::class) override val timestamp: Instant) : State()

    /** The opened recipes were processed; [keys] are the keys of the recipes processed. */
    @Serializable
    class Processed(
        @Serializable(InstantSerializer::class) override val timestamp: Instant,
        val keys: Set<ContentRecipeKey>,
    ) : State()

    @Serializable
    class Applying(@Serializable(InstantSerializer::class) override val timestamp: Instant) : State()

    @Serializable
    class ApplyingFailed(@Serializable(InstantSerializer::class) override val timestamp: Instant) : State()

    /** The content became the app's content at [time]. */
    @Serializable
    class Applied(@JvmField @Serializable(InstantSerializer::class) val time: Instant) : State() {
        /**
         * Only the constructor property time is serialized, so Applied stores its instant under
         * time; timestamp is a getter without a backing field and is not written.
         */
        override val timestamp: Instant get() = time
    }

    @Serializable
    class Cleaned(@Serializable(InstantSerializer::class) override val timestamp: Instant) : State()
}
