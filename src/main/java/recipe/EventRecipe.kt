package recipe

import app.content.recipe.TryContentRecipe
import app.event.bindings.EventDataProcessor
import app.events.EventConfigHolder
import com.allevan.core.content.recipe.ContentRecipeKey
import java.io.File

/**
 * Content recipe of the event: the "event" folder's data (activities, performers, schedule items,
 * time slots, stages) built into the event database by the processor when a content is processed,
 * and that database opened when the content is applied.
 */
class EventRecipe(
    val processor: EventDataProcessor,
    val holder: EventConfigHolder,
) : TryContentRecipe {
    override val name: String = "event"

    override val key: ContentRecipeKey = ContentRecipeKey("Event", 1)

    override suspend fun processContent(file: File, file2: File) {
        processor.process(file, file2)
    }

    override suspend fun applyContent(file: File) {
        processor.apply(file)
    }
}
