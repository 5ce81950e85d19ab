package app.json.element;

import analytics.AnalyticsKey;

import app.onboarding.OnboardingStates;

import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.TextParsers;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.lorroren.color.ColorNode;

import di.AppComponent;

import registry.FactoryDefinition;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.internal.ObjectSerializer;

import permissions.PermissionManager;

import scope.ComponentContext;

import kotlinx.serialization.json.JsonNullSerializer;

/**
 * Zero-argument supplier whose kind selects the value produced. Several cases are lazy
 * initialisers, so evaluation is deferred until first use.
 */
public final class MixedValueSupplier implements Function0 {
    // selects which lambda body runs
    public final int kind;

    public MixedValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Filters separated by '|', with surrounding whitespace skipped, parse into a
                    // non-empty list. At least one filter is required and more may follow.
                    Parser stringTokenParser = TextParsers.singleChar('|');
                    Parser separator = ParserCombinatorsKt.skipBetween(stringTokenParser, TextParsers.wordList);
                    Parser singleFilterParser = QueryGrammar.filterQuery;
                    Intrinsics.checkNotNullParameter(singleFilterParser, "parser");
                    // The first filter is consed onto the many() repetitions, so the result keeps
                    // the source order.
                    return ParserCombinatorsKt.consOnto(singleFilterParser, ParserCombinatorsKt.many(ParserCombinatorsKt.skipBefore(separator, singleFilterParser)));
                }
            case 1:
                return OnboardingStates.defaultState();
            case 2:
                return new AnalyticsKey("screen_name");
            case 3:
                return new ObjectSerializer<>("com.allevan.event.scheduleItem.viewmodel.ScheduleAction.LoadItems",
                        ScheduleAction.LoadItems.INSTANCE, new Annotation[0]);
            case 4:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 5:
                {
                    // Resolves PermissionManager from the component context with no parameters,
                    // and fails if it is not registered.
                    ComponentContext context = AppComponent.context();
                    Object[] parameters = new Object[0];
                    Unit unit = Unit.INSTANCE;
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
