/*
 * Clears StickyHeaderDecoration.currentHeader whenever a() is called, so the next draw builds and
 * binds a new header holder.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderDataObserver extends RecyclerView.AdapterDataObserver {

    public final StickyHeaderDecoration decoration;

    public HeaderDataObserver(StickyHeaderDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public final void a() {
        decoration.currentHeader = null;
    }
}
