package testing

import app.content.recipe.ContentRecipe
import app.di.container.BindingKey
import app.di.container.ServiceContainer
import app.di.get
import app.di2.AppModule
import app.logging.LogDispatcher
import catalog.CoreModules
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import kotlinx.coroutines.runBlocking
import locale.LocaleManager
import org.robolectric.RuntimeEnvironment
import registry.FactoryDefinition
import java.io.File
import java.nio.file.Files

/**
 * A container loaded as KibaApplication loads it (di2.AppModule, then catalog.CoreModules), with the
 * example content's folders (texts, colours, event database...) processed and applied as the
 * content pipeline does.
 */
fun loadExampleContent(): ServiceContainer {
    val container = ServiceContainer()
    container.registerAssemblies(AppModule(RuntimeEnvironment.getApplication()))
    container.registerAssemblies(*CoreModules.modules.toTypedArray())
    AppComponent.graph = LocaleManager(LogDispatcher(), container, null)
    startWorkManager()
    container.loadAssemblies(emptyList())
    runBlocking {
        for (key in container.filterKeys { (it as BindingKey).tag == "recipe" }) {
            val recipe = e0_2.g(container.resolve((key as BindingKey).klass, "recipe", FactoryDefinition())) as ContentRecipe
            val folder = File("stubs/example-data/content/demo-2026/${recipe.name}")
            if (!folder.isDirectory) continue
            val processed = Files.createTempDirectory(recipe.name).toFile()
            recipe.process(folder, processed)
            recipe.apply(processed)
        }
    }
    // the event database of the applied file is published on the helper's single thread: a database
    // opened before that (the one built while no file was set) would keep the file from being copied
    val helperThread = container.get<kotlinx.coroutines.CoroutineScope>("singleThreadScope").coroutineContext.minusKey(kotlinx.coroutines.Job)
    runBlocking(helperThread) {}
    return container
}
