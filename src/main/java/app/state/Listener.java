/*
 * Two no-argument hooks, one for start and one for stop, returning nothing.
 */
package app.state;

public interface Listener {
    void onStart();

    void onStop();
}
