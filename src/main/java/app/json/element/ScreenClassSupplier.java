package app.json.element;

import analytics.AnalyticsKey;

import app.onboarding.OnboardingStates;

import app.parser.ParserCombinatorsKt;

import app.schedule.collect.ScheduleListFragment;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction$User$TappedScheduleReminders;
import com.allevan.lorroren.color.ColorNode;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.serialization.internal.ObjectSerializer;

import serialization.JsonLiteralDescriptor;

import theme.Theme;

/**
 * Supplier selected by kind; several cases are lazy initialisers for serializers, descriptors and
 * parser rules.
 */
public final class ScreenClassSupplier implements Function0 {
    // selects which lambda body runs
    public final int kind;

    public ScreenClassSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The negated query is tried before the path query, so a leading negation is not
                // consumed as a path.
                return ParserCombinatorsKt.alternative(QueryGrammar.negatedQuery, QueryGrammar.pathQuery);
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
                return new ObjectSerializer<>("com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedScheduleReminders",
                        ScheduleAction$User$TappedScheduleReminders.INSTANCE, new Annotation[0]);
            case 5:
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
