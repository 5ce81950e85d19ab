/*
 * Runnable that scrolls the search fragment's results list to position 0, its first item.
 */
package app.search;

import search.SearchFragment;

public final class ScrollToTopRunnable implements Runnable {
    public final SearchFragment fragment;

    public ScrollToTopRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.requireBinding().resultsList.scrollToPosition(0);
    }
}
