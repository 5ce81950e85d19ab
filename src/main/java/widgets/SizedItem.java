/*
 * Exposes two int sizes per multi-cell grid row, current and base.
 */
package widgets;

/** A row of a grid that takes more than one cell: its size and the size it was built with. */
public interface SizedItem {
    int size();

    int baseSize();
}
