/*
 * processContent lets the processor build from file into file2, then copies config.json across
 * when it exists. applyContent has the processor open the folder it is given. It then decodes that
 * folder's config.json into holder.configFlow. The config must therefore sit in the folder that
 * applyContent receives.
 */
package recipe

import app.content.recipe.TryContentRecipe
import app.event.bindings.EventDataProcessor
import app.events.EventConfigHolder
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.event.recipe.EventConfiguration
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Content recipe of the event: the "event" folder's data (activities, performers, schedule items,
 * time slots, stages) built into the event database by the processor when a content is processed,
 * and that database opened when the content is applied. The folder's "config.json" (the event
 * configuration) is kept beside the database and published to the holder when applied.
 */
class EventRecipe(
    val processor: EventDataProcessor,
    val holder: EventConfigHolder,
) : TryContentRecipe {
    override val name: String = "event"

    override val key: ContentRecipeKey = ContentRecipeKey("Event", 1)

    override suspend fun processContent(file: File, file2: File) {
        processor.process(file, file2)
        val config = File(file, CONFIG_FILE)
        // With overwrite set to true, a config left from an earlier content is replaced.
        if (config.exists()) config.copyTo(File(file2, CONFIG_FILE), overwrite = true)
    }

    override suspend fun applyContent(file: File) {
        processor.apply(file)
        val config = File(file, CONFIG_FILE)
        // A content without an event configuration leaves the holder's value as it was.
        if (config.exists()) holder.configFlow.value = json.decodeFromString(EventConfiguration.serializer(), config.readText())
    }

    private companion object {
        const val CONFIG_FILE = "config.json"
        /**
         * With ignoreUnknownKeys, config fields that EventConfiguration lacks are skipped instead
         * of failing the decode.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
