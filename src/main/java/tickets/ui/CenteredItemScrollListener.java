/*
 * On each scroll change, finds the RecyclerView child whose bounds contain a probe point on the
 * list's top edge. When that child's adapter position differs from the fragment's
 * centeredPosition, it stores the new position and calls onCenteredTicketChanged. The scroll
 * offsets passed in are ignored, and the test uses only each child's current bounds and
 * translation.
 */
package tickets.ui;

import kotlin.jvm.internal.Intrinsics;

import app.reflect.StateProperty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CenteredItemScrollListener implements View.OnScrollChangeListener {
    public final TicketsScanFragment fragment;
    public final RecyclerView recyclerView;

    public CenteredItemScrollListener(RecyclerView recyclerView, TicketsScanFragment fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        StateProperty<Object>[] properties = TicketsScanFragment.delegatedProperties;
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNullParameter(recyclerView, "$it");
        TicketsScanFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        float x = recyclerView.getX();
        float f = 2;
        // The probe x is (x + width) / 2. For example, x 0 and width 1080 give 540.
        float width = (x + recyclerView.getWidth()) / f;
        // Finds the topmost child lying under the horizontal middle of the top edge
        View view2 = null;
        // Walks indices from A.e() - 1 down to 0, so where several children match, the highest
        // index wins.
        for (int i5 = recyclerView.A.e() - 1; i5 >= 0; i5--) {
            View child = recyclerView.A.d(i5);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            // Adding translation tests each child where it is drawn after any shift. The y test
            // uses 0, the top edge.
            if (width >= child.getLeft() + translationX && width <= child.getRight() + translationX && 0.0f >= child.getTop() + translationY && 0.0f <= child.getBottom() + translationY) {
                view2 = child;
                break;
            }
        }
        // With no hit, for example over a gap between items, the stored position is left as it
        // was.
        if (view2 != null) {
            int position = RecyclerView.K(view2);
            // Equal positions skip the callback, so repeated scroll events over the same item
            // notify only once.
            if (position != fragment.centeredPosition) {
                fragment.centeredPosition = position;
                fragment.onCenteredTicketChanged();
            }
        }
    }
}
