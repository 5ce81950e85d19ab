/*
 * Builds a Flow for an id by pairing a FlowLoader over the provider's event source with the
 * background execution context.
 */
package flows;

import app.ui.nav.FlowKt;

import async.ExecutionContext;

import dispatch.BackgroundDispatcher;

import sources.EventFlowSourceProvider;

import streams.EventFlowSource;
import streams.Flow;

/**
 * FlowSourceImpl loads [Flow] from an event flow source and runs it on the background context.
 */
public final class FlowSourceImpl implements FlowSource {
  public final EventFlowSourceProvider loadFlow;
  public final ExecutionContext backgroundContext;

  public FlowSourceImpl(EventFlowSourceProvider loadFlow, BackgroundDispatcher backgroundContext) {
    this.loadFlow = loadFlow;
    this.backgroundContext = backgroundContext;
  }

  @Override
  public Flow loadFlow(long id) {
    // The source is fetched from the provider on every call, not cached, so each flow uses
    // whatever source the provider returns at that moment.
    final EventFlowSource source = loadFlow.getSource();
    return FlowKt.createFlow(new FlowLoader(source, id), backgroundContext);
  }
}
