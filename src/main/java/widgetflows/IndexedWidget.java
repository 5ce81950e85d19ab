/*
 * Every instance passes the same fixed size argument, 1; only the view model varies.
 */
package widgetflows;

import widgetmodel.IndexedViewModel;
import widgets.Widget;

/** A widget of a list's widget collection cell: it takes one cell of the grid. */
public final class IndexedWidget extends Widget {
    public IndexedWidget(IndexedViewModel viewModel) {
        super(viewModel, 1);
    }
}
