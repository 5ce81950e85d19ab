/*
 * Produces one of several unrelated values chosen by caseIndex, as a zero-argument function.
 * Indices 0 to 4 each pick a fixed case; any other index, negatives included, falls to the default
 * title text colour. Cases 2 and 3 build a new object on every call.
 */
package app.onboarding;

import analytics.AnalyticsEvent;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.lorroren.color.ColorNode;

import java.lang.annotation.Annotation;

import kotlinfunctions.Function0;

import ne.s_2;

import serialinternal.ObjectSerializer;

public final class ConstantFactory implements Function0 {
    public final int caseIndex;

    public ConstantFactory(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return CalrerelLoginFragment.initialValue();
            case 1:
                return "Android";
            case 2:
                return new AnalyticsEvent("screen_view");
            case 3:
                // Serializer for the LoadDatePicker singleton, keyed by its fully qualified serial
                // name and carrying no annotations.
                return new ObjectSerializer("com.allevan.event.scheduleItem.viewmodel.ScheduleAction.LoadDatePicker", ScheduleAction.LoadDatePicker.INSTANCE, new Annotation[0]);
            case 4:
                return s_2.b;
            default:
                ColorNode.Companion.getClass();
                return ColorNode.Companion.defaultColors().text.title;
        }
    }
}
