/*
 * Wraps a LinearLayoutManager so the overridden e and d return false while scrollEnabled is false,
 * and return the superclass result otherwise.
 */
package app.analytics2;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollToggleLayoutManager extends LinearLayoutManager {
    /**
     * With no initializer it starts false, so a new instance reports false from e and d until a
     * caller sets it.
     */
    public boolean scrollEnabled;

    @Override
    public boolean e() {
        return this.scrollEnabled && super.e();
    }

    @Override
    public boolean d() {
        return this.scrollEnabled && super.d();
    }

    public ScrollToggleLayoutManager(int orientation) {
        super(orientation);
    }
}
