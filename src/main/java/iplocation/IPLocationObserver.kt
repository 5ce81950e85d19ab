package iplocation

import com.allevan.core.services.iplocation.ConcreteIPLocationService
import com.allevan.core.services.iplocation.IPLocationConfiguration
import content.ContentSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import storage.LocationSink
import store.resolveStore

/**
 * Find the IP location for the current configuration while it has not been fetched yet.
 */
class IPLocationObserver(
    private val contentSource: ContentSource,
    private val service: ConcreteIPLocationService,
    private val conditionFlow: IPLocationFlow,
    private val locationSink: LocationSink,
) {

    suspend operator fun invoke() {
        contentSource
            .contentFlow()
            .filterNotNull()
            // 1. Whether the IP Location was already fetched, for each content.
            .flatMapLatest { service.locationFetched }
            // 2. IP Location configuration.
            .flatMapLatest { fetched -> if (fetched) emptyFlow() else conditionFlow.configurationFlow }
            // 3. Retrieve IP Location.
            .collect(IPLocationEmitter(storageResolver = locationSink, service = service))
    }

    /**
     * Fetches the IP Location for each configuration, stores it and marks it as fetched.
     */
    class IPLocationEmitter(
        private val storageResolver: LocationSink,
        private val service: ConcreteIPLocationService,
    ) : FlowCollector<IPLocationConfiguration?> {

        override suspend fun emit(value: IPLocationConfiguration?) {
            fetchLocation(value)
        }

        private suspend fun fetchLocation(configuration: IPLocationConfiguration?) {
            // A null configuration skips the fetch but still stores null and marks the location as
            // fetched.
            val result = configuration?.let { configuration -> service.fetchLocation(configuration = configuration) }

            // Store the result of the IP Location retrieved (either null | IPLocation).
            resolveStore(storageResolver.storage).ipLocation().update(result)
            // Once this is true, the upstream flatMapLatest cancels everything after it, so at most one
            // fetch completes per fetched-state reset.
            service.locationFetched.value = true
        }
    }
}
