package tracking;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;

import java.util.Map;

/**
 * An analytics back-end: receives events with their parameters.
 */
public interface EventProvider {
    void logEvent(AnalyticsEvent event, Map<AnalyticsKey, String> params);
}
