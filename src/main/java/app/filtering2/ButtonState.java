/*
 * Immutable value holder for one toggle button in a filtering bar: its default and selected
 * styles, whether it starts checked, and the callback to run when it is toggled. equals, hashCode
 * and toString cover all four fields, so two states are equal only when every field compares
 * equal, the callback included.
 */
package app.filtering2;

import boolhashing.BooleanHashes;

import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBarButton;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonState {
    public final FilteringBarButton.Style defaultFilter;
    public final boolean isCheckedAtSetup;
    public final Function1<Boolean, Unit> onButtonToggled;
    public final FilteringBarButton.Style selectedFilter;

    /**
     * Arguments arrive in a different order from the field declarations. defaultFilter and
     * onButtonToggled must be non-null because hashCode dereferences them, while a null
     * selectedFilter is allowed and hashes as 0.
     */
    public ButtonState(Function1 onButtonToggled, FilteringBarButton.Style.Default defaultFilter, FilteringBarButton.Style.Selected selectedFilter, boolean isCheckedAtSetup) {
        this.defaultFilter = defaultFilter;
        this.selectedFilter = selectedFilter;
        this.isCheckedAtSetup = isCheckedAtSetup;
        this.onButtonToggled = onButtonToggled;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ButtonState) && Intrinsics.areEqual(this.defaultFilter, ((ButtonState) obj).defaultFilter) && Intrinsics.areEqual(this.selectedFilter, ((ButtonState) obj).selectedFilter) && this.isCheckedAtSetup == ((ButtonState) obj).isCheckedAtSetup && Intrinsics.areEqual(this.onButtonToggled, ((ButtonState) obj).onButtonToggled));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.defaultFilter.hashCode() * 31;
        FilteringBarButton.Style selected = this.selectedFilter;
        return this.onButtonToggled.hashCode() + BooleanHashes.combine((hashCode + (selected == null ? 0 : selected.hashCode())) * 31, 31, this.isCheckedAtSetup);
    }

    @Override
    public final String toString() {
        return "ButtonState(default=" + this.defaultFilter + ", selected=" + this.selectedFilter + ", isCheckedAtSetup=" + this.isCheckedAtSetup + ", onButtonToggled=" + this.onButtonToggled + ")";
    }
}
