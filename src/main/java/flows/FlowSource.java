package flows;

import kotlinx.coroutines.flow.Flow;

/**
 * The source of [Flow]
 */
public 
interface FlowSource {

  /**
   * Load a [Flow] identified by [id].
   * @param id the id of the flow to load
   * @return the [Flow] right away, the flow loading will be done in the background
   */

  public abstract Flow loadFlow(long id);
}
