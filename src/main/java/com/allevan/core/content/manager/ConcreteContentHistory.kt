/*
 * Keeps a history of Content in a history.json file under the store's filesDir. The file is read
 * once when the object is built, and refresh rewrites it in full after each change. Every method
 * shares one PersistedData object. select also pushes the chosen content and its project to the
 * two flows, so collectors see it after it is saved.
 */
package com.allevan.core.content.manager

import app.files.FileStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import model.SerializableModel
import app.content3.ContentStore
import java.io.File

/**
 * ContentStore implementation which will store contents within FileStore.filesDir
 */
class ConcreteContentHistory(private val environment: FileStore): ContentStore {

    companion object;

    @Serializable
    class PersistedData(
        val contents: MutableSet<com.allevan.core.content.manager.Content>,
        var forcedContent: Content? = null,
        var currentProject: String? = null
    ): SerializableModel<PersistedData> {
        override fun modelSerializer(): KSerializer<PersistedData> = PersistedData.serializer()
    }

    private val data: PersistedData
    private val projectFlow: MutableSharedFlow<String?>
    private val contentFlow: MutableStateFlow<Content?>

    init {
        val file = File(environment.filesDir, "history.json")
        data = if (file.exists()) {
            // The whole file is parsed at once. If the JSON is malformed, parsing throws and the
            // object is never built.
            SerializableModel.decode<PersistedData>(Json.parseToJsonElement(file.readText()))
        }
        else
            PersistedData(mutableSetOf())

        // A replay of 1 means a late collector still gets the last project. tryEmit never suspends
        // here, even with no collectors.
        projectFlow = MutableSharedFlow(1)
        projectFlow.tryEmit(data.currentProject)

        // Always starts as null, even when saved data exists. Only select sets it, so
        // getLatestContent returns null after a restart until something is selected.
        contentFlow = MutableStateFlow(null)
    }

    override fun refresh() {
        val json = data.toJson()
        // createNewFile does nothing if the file already exists. writeText then replaces the whole
        // file.
        File(environment.filesDir, "history.json").also { it.createNewFile() }.writeText(json)
    }

    override fun getCurrentTag(): String? =
        data.currentProject

    override fun getCurrentContent(): Content? =
        data.forcedContent

    override fun getLatestContent(): Content? =
        getRecipes().value

    override fun select(content: Content?) {
        // The project is saved before the flows are updated, so a collector that reads the file
        // sees the new selection.
        data.currentProject = content?.project
        refresh()
        contentFlow.value = content
        projectFlow.tryEmit(content?.project)
    }

    override fun activate(content: Content) {
        // The set compares by project, version and schema. Adding a matching entry keeps the
        // stored one, with its archive and history.
        data.contents.add(content)
        refresh()
    }

    override fun remove(content: Content?) {
        data.forcedContent = content
        refresh()
    }

    /**
     * Returns the stored set itself, so later activate calls show up in it.
     */
    override fun getContents(): Set<Content> = data.contents

    override fun getTagProvider(): MutableSharedFlow<String?> =
        projectFlow

    override fun getRecipes(): MutableStateFlow<Content?> =
        contentFlow
}
