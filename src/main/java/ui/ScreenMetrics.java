/*
 * Single-method interface that exposes a height as an int.
 */
package ui;

public interface ScreenMetrics {
    int getHeight();
}
