/*
 * Returns a value chosen by an integer kind: one of two serialized enum descriptors, a pixel size,
 * a parser for NOT conditions, or a base colour. Cases 0 to 2 and 4 build their result on each
 * call rather than keeping one.
 */
package app.config.values;

import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.TextParsers;
import app.serialization.DatabaseFactory;
import app.ui.binding.ViewUtils;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.webview.data.WebViewNewWindowMode;
import com.allevan.pelvalia.conditions.CustomAnswerCondition;
import java.lang.annotation.Annotation;
import conditions2.ConditionParser;

// The kinds R8 merged into ConfigValueFactory that nothing in the build constructs: 0 (the web
// view's new-window mode descriptor), 1 (35 dp), 2 (the custom answer method descriptor), 4 (the
// NOT condition parser) and the default one (the base colour, for app/list/TitledCardContent, which
// is left out); moved here, out of the build, until their owners come in. ConfigValueFactory keeps
// kind 3 (GeofenceBroadcastReceiver's region listener).
final class ConfigValueFactoryUnusedKinds {
    /**
     * Kind 3, and any kind not listed (including negatives), falls to the default branch, so
     * invoke(3) returns the base colour.
     */
    static Object invoke(int i) {
        switch (i) {
            case 0:
                // Each serial name lines up by index with values(): push, present, external.
                return DatabaseFactory.enumDescriptor("com.allevan.lorroren.webview.data.WebViewNewWindowMode", WebViewNewWindowMode.values(), new String[]{"push", "present", "external"}, new Annotation[][]{null, null, null});
            case 1:
                // 35 dp converted to pixels, computed on every invoke.
                int i2 = ViewUtils.dpToPx(35);
                // The int is boxed because the method returns Object.
                return Integer.valueOf(i2);
            case 2:
                // Serial names pair by index with values(): the first constant is written as
                // "equals" and the second as "contains", and neither carries annotations.
                return DatabaseFactory.enumDescriptor("com.allevan.pelvalia.conditions.CustomAnswerCondition.Method", CustomAnswerCondition.Method.values(), new String[]{"equals", "contains"}, new Annotation[][]{null, null});
            case 4:
                // Parses the literal "NOT" after skipping leading spacing, then a NOT condition
                // operand.
                Parser b = ParserCombinatorsKt.skipBefore(TextParsers.literal("NOT"), TextParsers.spacing);
                return ParserCombinatorsKt.skipBefore(b, ConditionParser.Grammar.operand(ConditionParser.NotConditionFactory.INSTANCE));
            default:
                // The getClass() call does not affect the result; the colour is the base entry of
                // the default palette.
                ColorNode.Companion.getClass();
                return ColorNode.ColorNodeCompanion.defaultColors().palette.base;
        }
    }
}
