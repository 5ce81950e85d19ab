/*
 * Both callbacks take no arguments, so implementers learn only that a start or stop happened.
 */
package aggregators;

/**
 * An analytics provider that also follows the app's screens: the metrics service tells it when an
 * activity starts and stops.
 */
public interface LifecycleAggregator {
    void onActivityStarted();

    void onActivityStopped();
}
