/*
 * Minimal RecyclerView holder that only passes its item view to the superclass.
 */
package timeline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
