package app.config.values;

import kotlin.jvm.functions.Function0;

import di.AppComponent;

import app.parser.Parser;

import app.parser.ParserCombinatorsKt;
import app.parser.TextParsers;

import app.serialization.DatabaseFactory;

import kotlin.jvm.internal.Reflection;

import app.ui.binding.ViewUtils;

import location2.RegionListener;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.app.location.GeofenceBroadcastReceiver;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.webview.data.WebViewNewWindowMode;
import com.allevan.pelvalia.conditions.CustomAnswerCondition;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlin.Unit;

import conditions2.ConditionParser;

import registry.FactoryDefinition;

/**
 * A single loader whose result depends on kind. Values 0 to 4 select specific values; any other
 * value returns the default base color.
 */
public final class ConfigValueFactory implements Function0 {
    public final int kind;

    public ConfigValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Each serial name lines up by index with values(): push, present, external.
                return DatabaseFactory.enumDescriptor("com.allevan.lorroren.webview.data.WebViewNewWindowMode", WebViewNewWindowMode.values(), new String[]{"push", "present", "external"}, new Annotation[][]{null, null, null});
            case 1:
                // 35 dp converted to pixels, computed on every invoke.
                int i2 = ViewUtils.dpToPx(35);
                return Integer.valueOf(i2);
            case 2:
                return DatabaseFactory.enumDescriptor("com.allevan.pelvalia.conditions.CustomAnswerCondition.Method", CustomAnswerCondition.Method.values(), new String[]{"equals", "contains"}, new Annotation[][]{null, null});
            case 3:
                GeofenceBroadcastReceiver.Companion companion = GeofenceBroadcastReceiver.Companion;
                // Resolved from the component context on every invoke, with no parameters.
                RegionListener regionListener = (RegionListener) e0_2.g(AppComponent.getComponentContext().resolve(Reflection.getOrCreateKotlinClass(RegionListener.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                return regionListener;
            case 4:
                // Parses the literal "NOT" after skipping leading spacing, then a NOT condition
                // operand.
                Parser b = ParserCombinatorsKt.skipBefore(TextParsers.literal("NOT"), TextParsers.spacing);
                return ParserCombinatorsKt.skipBefore(b, ConditionParser.Grammar.operand(ConditionParser.NotConditionFactory.INSTANCE));
            default:
                ColorNode.Companion.getClass();
                return ColorNode.ColorNodeCompanion.defaultColors().palette.base;
        }
    }
}
