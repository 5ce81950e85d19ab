/*
 * Two-argument callback bound to an InterestsFragment. It turns an interest id and a selected flag
 * into an InterestToggled action and sends that action to the fragment's view model.
 */
package app.interests2;

import app.collections.CallableRef;
import app.collections.Intrinsics;
import app.functions.BindingFactory;
import app.reflect.StateProperty;
import com.allevan.lorroren.interests.viewmodel.InterestsAction;
import com.allevan.lorroren.interests.viewmodel.InterestsViewModel;
import kotlin.Unit;

public final class InterestSelectHandler extends CallableRef implements BindingFactory {

    public InterestSelectHandler(int hasViewSelector, Object obj, Class polyfill, String ms, String platformUserAgent, int method) {

        super(hasViewSelector, obj, polyfill, ms, platformUserAgent, method);

    }


    @Override
    public final Object invoke(Object otherwise, Object selectedValue) {

        String interestId = (String) otherwise;

        // The flag is unboxed directly, so a null Boolean throws before the id is checked.
        boolean selected = (Boolean) selectedValue;

        Intrinsics.checkNotNullParameter(interestId, "p0");

        InterestsFragment fragment = (InterestsFragment) this.receiver;

        StateProperty<Object>[] delegates = InterestsFragment.delegates;

        InterestsViewModel viewModel = fragment.getViewModel();

        InterestsAction.InterestToggled action = new InterestsAction.InterestToggled(interestId, selected);

        viewModel.actions.send(action);

        return Unit.INSTANCE;

    }
}
