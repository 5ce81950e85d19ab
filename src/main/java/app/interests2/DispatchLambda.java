/*
 * No-argument callback with two behaviours chosen by kind, capturing an owner and a payload. Kind
 * 0 toggles an interest by calling the click handler with the interest's id and its negated
 * selection. Any other kind sends the detail data to the fragment's addToMyActivities channel and
 * then dispatches an analytics event with the item's id, the screen name and the title.
 */
package app.interests2;

import activitydetail.ActivityDetailFragment;
import app.analytics.AnalyticsSink;
import app.analytics2.AddToMyActivitiesAnalytics;
import app.appcomponent.AppComponent;
import app.collections.Intrinsics;
import app.dispatch.ActionDispatcher;
import app.functions.BindingFactory;
import app.functions.Loader;
import app.interests3.InterestState;
import detail.DetailViewData;
import kotlin.Unit;

public final class DispatchLambda implements Loader {

    public final Object payload;

    public final Object owner;

    public final int kind;


    public DispatchLambda(int kind, Object owner, Object payload) {

        this.kind = kind;

        this.owner = owner;

        this.payload = payload;

    }


    @Override
    public final Object invoke() {

        Object payload = this.payload;

        Object owner = this.owner;

        switch (this.kind) {

            case 0: {

                BindingFactory onInterestClick = (BindingFactory) owner;

                Intrinsics.checkNotNullParameter(onInterestClick, "$onInterestClick");

                InterestState state = (InterestState) payload;

                Intrinsics.checkNotNullParameter(state, "$state");

                // selected is a boxed Boolean; negating it unboxes the value, so a null here
                // throws.
                Boolean it = state.selected;

                // The handler receives the inverse of the state's current selected value.
                onInterestClick.invoke(state.id, Boolean.valueOf(!it));

                return Unit.INSTANCE;

            }

            default: {

                int marker = ActivityDetailFragment.initMarker;

                ActivityDetailFragment fragment = (ActivityDetailFragment) owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                DetailViewData details = (DetailViewData) payload;

                Intrinsics.checkNotNullParameter(details, "$details");

                // The item goes to the view model first, and the analytics event is dispatched
                // afterwards in the same call.
                fragment.getViewModel().addToMyActivities.send(details);

                AnalyticsSink analytics = AppComponent.getAnalytics();

                String screenName = fragment.getScreenName();

                // id is held as a Number and narrowed to long for the analytics event.
                long id = ((Number) details.id).longValue();

                String title = details.title;

                ActionDispatcher.dispatch(analytics, new AddToMyActivitiesAnalytics(id, screenName, title));

                return Unit.INSTANCE;

            }

        }

    }
}
