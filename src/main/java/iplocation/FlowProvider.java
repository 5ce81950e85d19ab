package iplocation;

import flow.FlowSource;

/**
 * Gives access to the flow that a component exposes.
 */
public interface FlowProvider {
    FlowSource getFlow();
}
