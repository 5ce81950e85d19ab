/*
 * Deferred action that flips a filter button and then reports the button's new checked state to a
 * callback that takes one argument.
 */
package app.filtering3;

import app.collections.Intrinsics;
import app.core.Unit;
import app.functions.Loader;
import app.functions.OneArgFunction;

import com.allevan.lorroren.filtering.filteringbar.ui.FilterButton;

public final class FilterToggleAction implements Loader {
    public final FilterButton filteringBar;
    public final OneArgFunction onButtonToggled;

    public FilterToggleAction(FilterButton filteringBar, OneArgFunction onButtonToggled) {
        this.filteringBar = filteringBar;
        this.onButtonToggled = onButtonToggled;
    }

    @Override
    public final Object invoke() {
        FilterButton filteringBar = this.filteringBar;
        Intrinsics.checkNotNullParameter(filteringBar, "$this_with");
        OneArgFunction onButtonToggled = this.onButtonToggled;
        Intrinsics.checkNotNullParameter(onButtonToggled, "$onButtonToggled");
        // The toggle has to run before the callback so the callback gets the state after the flip,
        // not the old one.
        filteringBar.toggle();
        onButtonToggled.invoke(Boolean.valueOf(filteringBar.checked));
        return Unit.INSTANCE;
    }
}
