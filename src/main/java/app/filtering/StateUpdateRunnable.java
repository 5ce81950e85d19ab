/*
 * Turns a checkbox option into a deferred action. When invoked, it wraps the stored option in an
 * OptionSelected selection, passes that to the stored update function and returns Unit.
 */
package app.filtering;

import com.allevan.lorroren.filtering.FilteringInfoResponse;

import kotlin.Unit;

public final class StateUpdateRunnable implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1 stateUpdate;

    public final FilteringInfoResponse.FilterDto.CheckBoxDto.OptionDto item;

    /**
     * The field is typed as any Function1, but the constructor accepts only a FilterStateFunction,
     * whose mode 0 records the selection on a filtering manager.
     */
    public StateUpdateRunnable(FilterStateFunction filterStateFunction, FilteringInfoResponse.FilterDto.CheckBoxDto.OptionDto optionDto) {
        this.stateUpdate = filterStateFunction;
        this.item = optionDto;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function1 $stateUpdate = this.stateUpdate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($stateUpdate, "$stateUpdate");
        FilteringInfoResponse.FilterDto.CheckBoxDto.OptionDto $it = this.item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($it, "$it");
        $stateUpdate.invoke(new FilteringInfoResponse.FilterState.Selection.OptionSelected($it));
        return Unit.INSTANCE;
    }
}
