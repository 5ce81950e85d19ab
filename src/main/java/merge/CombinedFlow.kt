package merge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transform

/**
 * The values of both flows as they come, each passed through [transform]; up to [capacity] results
 * wait while the collector is busy.
 */
class CombinedFlow<T, R>(
    first: Flow<T>,
    second: Flow<T>,
    transform: suspend (FlowCollector<R>, T) -> Unit,
    capacity: Int,
) : Flow<R> by merge(first, second).transform({ transform(this, it) }).buffer(capacity)
