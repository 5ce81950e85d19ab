/*
 * Checks that a TryContentRecipe whose applyContent throws makes apply fail with
 * ContentManagerException.RecipeFailed. That exception must carry the recipe object itself and the
 * original exception as its cause. The test also checks that configFile, called on a folder,
 * resolves config.json inside that folder.
 */
package app.content.recipe

import com.allevan.core.content.manager.ContentManagerException
import com.allevan.core.content.recipe.ContentRecipeKey
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class TryContentRecipeTest {
    @Test
    fun aFailingApplyIsReportedAsThisRecipeFailing() = runBlocking {
        // Held in a variable so that assertSame can prove the failure's cause is this very
        // instance, not a new exception with the same message.
        val broken = IllegalStateException("no config.json")
        val recipe = object : TryContentRecipe {
            override val name = "maps"
            override val key = ContentRecipeKey("Maps", 2)
            override suspend fun applyContent(file: File) = throw broken
            override suspend fun processContent(file: File, file2: File) = Unit
        }

        try {
            recipe.apply(File("content/demo-2026/maps"))
            fail()
        } catch (e: ContentManagerException.RecipeFailed) {
            assertSame(recipe, e.recipe)
            assertSame(broken, e.cause)
            assertEquals(File("content/demo-2026/maps/config.json"), with(recipe) { File("content/demo-2026/maps").configFile() })
        }
    }
}
