/*
 * Loads the device's IP location once and publishes through a StateFlow whether loading has
 * finished. On construction, an already stored location marks it loaded at once. Otherwise a
 * coroutine on the given scope reads the configuration, fetches the location with a client built
 * with a three-second timeout, stores the result, which is null on failure, and only then sets the
 * flag. Collectors therefore see true only after the store holds the fetched value.
 */
package com.allevan.core.services.iplocation

import app.httpclient.APIProvider as RemoteClientFactory
import app.content3.ContentRepository
import di.AppComponent
import extensions.stores
import iplocation.IPLocationConfigurationHolder as IPLocationBase
import iplocation.IPLocationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import log.LogLevel as Severity
import app.signing.CoreApi as RemoteClient
import app.installation.LocalStorageResolver as Storage
import java.time.Duration

internal class ConcreteIPLocationService(
    contentRepository: ContentRepository,
    factory: RemoteClientFactory,
    storage: Storage,
    base: IPLocationBase,
    scope: CoroutineScope,
) : IPLocationService {

    companion object {
        val TIMEOUT: Duration = Duration.ofSeconds(3)
    }

    private val signingService: RemoteClient = factory.instantiate(TIMEOUT)
    private val loaded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun getFlow(): StateFlow<Boolean> =
        loaded

    init {
        if (stores(storage.database).ipLocation().cachedLocation.get() != null) {
            loaded.value = true
        } else {
            scope.launch {
                val configuration = base.configuration(contentRepository)
                stores(storage.database).ipLocation().cachedLocation.set(fetchIpLocation(configuration))
                loaded.value = true
            }
        }
    }

    suspend fun fetchIpLocation(
        configuration: IPLocationConfiguration,
    ): IPLocation? {
        // Any thrown error is logged and yields null, so the launched loader still stores a value
        // and sets the flag.
        return try {
            signingService.fetch(configuration.endpoint)
        } catch (e: Throwable) {
            AppComponent.get().logger().log(
                Severity.ERROR,
                "Failed to fetch IPLocation from ${configuration.endpoint}.",
                "IPLocationService",
                e
            )

            null
        }

    }
}
