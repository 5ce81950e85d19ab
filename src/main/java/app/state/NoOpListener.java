/*
 * Listener whose start and stop hooks do nothing, shared through the single INSTANCE.
 */
package app.state;

public final class NoOpListener implements Listener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
