/*
 * Holds a row number and its list of indexed widgets as a value. Two groups are equal when both
 * fields are equal, and the hash mixes the same two fields, so equal groups hash alike.
 */
package widgetflows;

import java.util.List;
import java.util.Objects;

/** The widgets whose conditions hold in one widget collection cell, and the grid row they go to. */
public final class WidgetGroup {
    public final int row;
    public final List<IndexedWidget> widgets;

    public WidgetGroup(int row, List<IndexedWidget> widgets) {
        this.row = row;
        this.widgets = widgets;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false. The class is final, so no
        // subclass can break symmetry.
        if (!(obj instanceof WidgetGroup)) {
            return false;
        }
        WidgetGroup other = (WidgetGroup) obj;
        // Objects.equals also accepts two null lists as equal.
        return this.row == other.row && Objects.equals(this.widgets, other.widgets);
    }

    @Override
    public int hashCode() {
        // Example: row 2 with an empty list gives 1 + 2 * 31 = 63, since an empty List hashes to
        // 1.
        return this.widgets.hashCode() + Integer.hashCode(this.row) * 31;
    }

    @Override
    public String toString() {
        return "WidgetGroup(row=" + this.row + ", widgets=" + this.widgets + ")";
    }
}
