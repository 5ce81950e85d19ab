/*
 * Keeps analytics metadata as a map in a state flow that starts empty; collectors of metadata see
 * each new map.
 */
package app.metrics

import analytics.AnalyticsKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The metadata added to the app's analytics, by key (such as the tab bar's current tab). A value
 * set under a key replaces the one before it; a null value removes the key.
 */
class MappedMetadataService {
    private val state = MutableStateFlow<Map<AnalyticsKey, String>>(emptyMap())

    /** The current metadata, as it changes. */
    val metadata: StateFlow<Map<AnalyticsKey, String>> = state.asStateFlow()

    suspend fun set(key: AnalyticsKey, value: String?) {
        // update applies each change atomically, so concurrent calls never lose a key. For
        // example, setting tab to home on an empty map gives {tab=home}; a later null for tab
        // empties it again.
        state.update { if (value == null) it - key else it + (key to value) }
    }
}
