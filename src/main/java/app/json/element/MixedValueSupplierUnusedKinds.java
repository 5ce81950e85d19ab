/*
 * Maps an integer kind to a value of one of several unrelated types, produced at call time: the
 * onboarding default state, a screen_name analytics key, a serializer for a schedule action
 * object, a PermissionManager taken from the app's component context, or the current primary
 * colour. Kinds 0 and 4 have no case of their own, so they fall to the colour branch, as every
 * unlisted kind does.
 */
package app.json.element;

import analytics.AnalyticsKey;
import app.onboarding.OnboardingStates;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.lorroren.color.ColorNode;
import di.AppComponent;
import registry.FactoryDefinition;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.internal.ObjectSerializer;
import permissions.PermissionManager;
import scope.ComponentContext;

/**
 * The kinds of MixedValueSupplier that nothing constructs, left out of the build.
 */
final class MixedValueSupplierUnusedKinds {
    Object invoke(int kind) {
        switch (kind) {
            case 1:
                return OnboardingStates.defaultState();
            case 2:
                return new AnalyticsKey("screen_name");
            case 3:
                // As an ObjectSerializer, it always decodes to the single LoadItems instance and
                // encodes no fields.
                return new ObjectSerializer<>("com.allevan.event.scheduleItem.viewmodel.ScheduleAction.LoadItems",
                        ScheduleAction.LoadItems.INSTANCE, new Annotation[0]);
            case 5:
                {
                    // Resolves PermissionManager from the component context with no parameters,
                    // and fails if it is not registered.
                    ComponentContext context = AppComponent.context();
                    Object[] parameters = new Object[0];
                    Unit unit = Unit.INSTANCE;
                    // The result is cast to PermissionManager, so a differently typed registration
                    // fails with ClassCastException.
                    return (PermissionManager) e0_2.g(context.get(Reflection.getOrCreateKotlinClass(PermissionManager.class), unit, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
                }
            default:
                {
                    // Reads the current theme's primary colour at call time, so the result follows
                    // theme changes.
                    ColorNode.Companion.getClass();
                    return ColorNode.Companion.current().primary.value;
                }
        }
    }
}
