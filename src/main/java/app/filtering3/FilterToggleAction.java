package app.filtering3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.allevan.lorroren.filtering.filteringbar.ui.FilterButton;

/**
 * Toggles the filter button, then reports the resulting state to the callback.
 */
public final class FilterToggleAction implements Function0 {
    public final FilterButton filteringBar;
    public final Function1 onButtonToggled;

    public FilterToggleAction(FilterButton filteringBar, Function1 onButtonToggled) {
        this.filteringBar = filteringBar;
        this.onButtonToggled = onButtonToggled;
    }

    @Override
    public final Object invoke() {
        FilterButton filteringBar = this.filteringBar;
        Intrinsics.checkNotNullParameter(filteringBar, "$this_with");
        Function1 onButtonToggled = this.onButtonToggled;
        Intrinsics.checkNotNullParameter(onButtonToggled, "$onButtonToggled");
        // Toggle must run first so the callback receives the new checked value, not the old one.
        filteringBar.toggle();
        onButtonToggled.invoke(Boolean.valueOf(filteringBar.checked));
        return Unit.INSTANCE;
    }
}
