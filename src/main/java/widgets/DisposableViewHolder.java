/*
 * RecyclerView view holder base that collects coroutine jobs in a list so they can be cancelled
 * together.
 */
package widgets;

import kotlinx.coroutines.Job;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class DisposableViewHolder extends RecyclerView.ViewHolder {

    public DisposableViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Cancels each collected job with no cause.
     */
    public final void disposeAll() {
        for (Job jobHandle : disposables) {
            jobHandle.cancel(null);
        }
    }

    public final ArrayList<Job> disposables = new ArrayList<>();
}
