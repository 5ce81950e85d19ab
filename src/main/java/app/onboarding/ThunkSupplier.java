/*
 * Bundles eight no-argument callbacks behind one Loader, chosen by the id given at construction
 * and applied to the captured target. Some cases act for their side effect and return Unit:
 * showing the email step, running a wrapped Loader, or scrolling a schedule list to the top.
 * Others compute a value: tab-bar text attributes, the initial interests list, the timeline's
 * current data, subtitle text attributes, or a descriptor hash code. Ids 0 to 6 each have a case
 * and any other id takes the descriptor branch, so the target must match what that id casts to.
 */
package app.onboarding;

import app.collections.Intrinsics;

import reflect.StateProperty;

import kotlinx.serialization.descriptors.SerialDescriptor;

import primitives.GeneratedDescriptor;

import core.Unit;

import functions.Loader;

import lists.ListFactory;

import logging.Logger;

import app.tabbar2.TabBarFragment;

import app.interests2.InterestsFragment;

import app.interests3.InterestsState;

import app.schedule.collect.ScheduleListFragment;

import textstyles.StyleKit;

import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter;
import com.allevan.event.scheduleItem.ui.timeline.TimelineViewHolder;
import com.allevan.lorroren.textstyle.subsystem.TextStyle;
import com.allevan.lorroren.textstyle.subsystem.TextStyleProvider;

public final class ThunkSupplier implements Loader {
    public final int id;
    public final Object target;

    public ThunkSupplier(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The id selects which of the bundled callbacks runs.
        switch (this.id) {
            case 0:
                OnboardingFragment.OnboardingStep onboardingStep = OnboardingFragment.OnboardingStep.ENTER_EMAIL;
                OnboardingFragment.Companion companion = OnboardingFragment.Companion;
                ((OnboardingFragment) this.target).showStep(onboardingStep);
                return Unit.INSTANCE;
            case 1:
                ((Loader) this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                StateProperty<Object>[] properties = TabBarFragment.delegatedProperties;
                TabBarFragment tabBarFragment = (TabBarFragment) this.target;
                Intrinsics.checkNotNullParameter(tabBarFragment, "this$0");
                // getValue on the textStyle holder yields the fragment's TextStyle, and only its
                // attributes are handed back.
                return ((TextStyle) tabBarFragment.textStyle.getValue()).attributes;
            case 3:
                StateProperty<Object>[] interestsProperties = InterestsFragment.delegatedProperties;
                InterestsFragment interestsFragment = (InterestsFragment) this.target;
                Intrinsics.checkNotNullParameter(interestsFragment, "this$0");
                // Returns a two-element list: a new InterestsState built with 0, followed by the
                // fragment's current list items.
                return ListFactory.listOf(new Object[]{new InterestsState(0), interestsFragment.getListItems()});
            case 4:
                ((ScheduleListFragment) this.target).getBinding().list.scrollToPosition(0);
                return Unit.INSTANCE;
            case 5:
                TimelineAdapter timelineAdapter = (TimelineAdapter) this.target;
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                return timelineAdapter.dataSource.getCurrent();
            case 6:
                TimelineViewHolder timelineViewHolder = (TimelineViewHolder) this.target;
                Intrinsics.checkNotNullParameter(timelineViewHolder, "this$0");
                TextStyleProvider textStyles = StyleKit.shared.textStyles.provider;
                textStyles.getClass();
                // The style comes from the shared StyleKit provider, resolved by the "subtitle"
                // name with the bodyS preset as second argument; only its attributes are returned.
                return textStyles.resolve("subtitle", TextStyle.Preset.bodyS).attributes;
            default:
                GeneratedDescriptor descriptor = (GeneratedDescriptor) this.target;
                Intrinsics.checkNotNullParameter(descriptor, "this$0");
                // The hash combines the descriptor with its type-parameter descriptors, obtained
                // through getValue on typeParameterDescriptors.
                return Logger.computeHashCode(descriptor, (SerialDescriptor[]) descriptor.typeParameterDescriptors.getValue());
        }
    }
}
