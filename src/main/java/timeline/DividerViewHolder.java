/*
 * Holds a RecyclerView item view as given and adds no state or behaviour.
 */
package timeline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public DividerViewHolder(View itemView) {
        super(itemView);
    }
}
