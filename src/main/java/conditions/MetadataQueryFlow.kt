package conditions

import com.allevan.core.conditions.MetadataQueryCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The metadata query checked against the parameters now, then again each time they change.
 */
class MetadataQueryFlow(
    parameters: StateFlow<*>,
    condition: MetadataQueryCondition,
    data: MetadataQueryCondition.MetadataQueryData,
) : Flow<Boolean> by parameters.map({ condition.check(data) })
