/*
 * Supplies a flow of Boolean values for callers to collect.
 */
package iplocation;

import kotlinx.coroutines.flow.Flow;

public interface FlowProvider {
    Flow<Boolean> getFlow();
}
