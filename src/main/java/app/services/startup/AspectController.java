/*
 * Exposes a ServiceAspect and reads or sets whether it is enabled.
 */
package app.services.startup;

public interface AspectController {
    ServiceAspect getAspect();

    void setEnabled(boolean enabled);

    boolean isEnabled();
}
