/*
 * Maps an integer kind to one of several unrelated values, built or looked up at call time. These
 * are the initial onboarding state, a screen_class analytics key, the default theme, a serializer
 * for an action object, a shared JSON descriptor, or the current secondary colour. Kind 0 and any
 * kind above 5 reach the colour branch.
 */
package app.json.element;

import analytics.AnalyticsKey;
import app.onboarding.OnboardingStates;
import app.schedule.collect.ScheduleListFragment;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction$User$TappedScheduleReminders;
import com.allevan.lorroren.color.ColorNode;
import java.lang.annotation.Annotation;
import kotlin.reflect.KProperty;
import kotlinx.serialization.internal.ObjectSerializer;
import theme.Theme;
import serialization.JsonLiteralDescriptor;

/**
 * The kinds of ScreenClassSupplier that nothing in the build constructs (kind 5 only the copy of
 * the serialization library's JsonElement descriptor in JsonLambda), left out of the build.
 */
final class ScreenClassSupplierUnusedKinds {
    Object invoke(int kind) {
        switch (kind) {
            case 1:
                return OnboardingStates.initialState();
            case 2:
                return new AnalyticsKey("screen_class");
            case 3:
                {
                    KProperty<Object>[] properties = ScheduleListFragment.$$delegatedProperties;
                    return Theme.DEFAULT;
                }
            case 4:
                // As an ObjectSerializer, it always decodes to the single TappedScheduleReminders
                // instance and encodes no fields.
                return new ObjectSerializer<>("com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedScheduleReminders",
                        ScheduleAction$User$TappedScheduleReminders.INSTANCE, new Annotation[0]);
            case 5:
                // Returns a static field, so every call yields the same descriptor instance.
                return JsonLiteralDescriptor.descriptor;
            default:
                {
                    ColorNode.Companion.getClass();
                    // Reads the current theme's secondary colour when invoked.
                    return ColorNode.Companion.current().secondary.value;
                }
        }
    }
}
