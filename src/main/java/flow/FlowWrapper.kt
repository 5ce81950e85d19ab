package flow

import kotlinx.coroutines.flow.Flow

/**
 * A flow handed on under the app's own type: collecting it collects the wrapped flow.
 */
class FlowWrapper<T>(flow: Flow<T>) : Flow<T> by flow
