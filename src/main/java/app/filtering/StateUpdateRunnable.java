package app.filtering;

import com.allevan.lorroren.filtering.FilteringInfoResponse;

import oc.E_2;

/**
 * Applies one checkbox option as an OptionSelected selection through the given update function.
 */
public final class StateUpdateRunnable implements Bc.a_2 {

    public final Bc.l_2 stateUpdate;

    public final FilteringInfoResponse.FilterDto.CheckBoxDto.OptionDto item;

    public StateUpdateRunnable(FilterStateFunction filterStateFunction, FilteringInfoResponse.FilterDto.CheckBoxDto.OptionDto optionDto) {
        this.stateUpdate = filterStateFunction;
        this.item = optionDto;
    }

    @Override
    public final Object a() {
        Bc.l_2 $stateUpdate = this.stateUpdate;
        Cc.n_2.e($stateUpdate, "$stateUpdate");
        FilteringInfoResponse.FilterDto.CheckBoxDto.OptionDto $it = this.item;
        Cc.n_2.e($it, "$it");
        $stateUpdate.f(new FilteringInfoResponse.FilterState.Selection.OptionSelected($it));
        return E_2.a;
    }
}
