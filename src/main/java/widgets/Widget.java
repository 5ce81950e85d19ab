/*
 * Pairs a view model with a base cell count. Both fields are final and are set only in the
 * constructor.
 */
package widgets;

import widgetmodel.IndexedViewModel;

/**
 * A widget built for a row of a list: the view model its widget definition created, and the
 * number of grid cells it takes.
 */
public class Widget {
    public final IndexedViewModel viewModel;
    public final int baseSize;

    public Widget(IndexedViewModel viewModel, int baseSize) {
        this.viewModel = viewModel;
        this.baseSize = baseSize;
    }
}
