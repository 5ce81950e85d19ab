/*
 * Returns one value per case index, built fresh or read from defaults on every call. The values
 * are a serializer for SearchEntry.ViewData, a 46 dp size in pixels, a new fragment instance, a
 * parser for AND condition lists, the default primary background, and a theme-resolved background
 * colour. The cases share no state; the colour cases read ColorNode's companion defaults, and the
 * last one also reads the container from AppComponent.
 */
package app.search.parameterized;

import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.ui.binding.ViewUtils;
import cards.MainActionCardView;
import app.lorroren.ColorResolver;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.color.Colors;
import com.allevan.lorroren.search.logic.SearchEntry;
import conditions.ConditionMapper;
import conditions.ConditionParsers;
import conditions.LogicalOperator;
import scope.ComponentContext;
import elvetix.ElvetixFragment;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import kotlinreflect.KClass;
import kotlinreflect.KProperty;
import kotlinx.serialization.KSerializer;
import serializers.SealedClassSerializer;
import com.google.android.gms.internal.measurement.e0_2;
import di.AppComponent;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import registry.FactoryDefinition;

// The kinds R8 merged into ServiceFactory that are constructed nowhere in the tree: kinds 0, 1, 3,
// 5, 6 and the
// default one. Moved here, out of the build, until their
// owners come in. ServiceFactory keeps kind 2 (LazyLogger's device info) and kind 4
// (com.allevan.app.location.GeofenceBroadcastReceiver's scope).
final class ServiceFactoryUnusedKinds {
    /**
     * Indexes 2 and 4, like any other index not listed, reach the default branch and get the
     * resolved background colour.
     */
    static Object invoke(int caseIndex) {
        switch (caseIndex) {
            case 0: {
                // Serializer for the sealed ViewData type; TitleSubtitle is its only registered
                // subtype, so other subtypes cannot be encoded here.
                return new SealedClassSerializer("com.allevan.lorroren.search.logic.SearchEntry.ViewData", Reflection.getOrCreateKotlinClass(SearchEntry.ViewData.class), new KClass[]{Reflection.getOrCreateKotlinClass(SearchEntry.ViewData.TitleSubtitle.class)}, new KSerializer[]{SearchEntry.ViewData.TitleSubtitle.$serializer.INSTANCE}, new Annotation[0]);
            }
            case 1:
                // Returns a pixel value for 46 dp, which depends on the display density at the
                // time of the call.
                return ViewUtils.dpToPx(46);
            case 3:
                // Returns a new fragment instance on every call.
                return ElvetixFragment.newInstance();
            case 5: {
                LogicalOperator operator = LogicalOperator.AND;
                Parser parser = new Parser<>(operator);
                // One separator parser is shared by the operator and every operand, and each call
                // builds a fresh ConditionMapper for the result.
                Parser separator = ConditionParsers.separator;
                // Parser for a condition list: an AND operator followed by a separator, then zero
                // or more operands each followed by a separator, mapped into conditions.
                return ParserCombinatorsKt.sequence(ParserCombinatorsKt.followedBy(parser, separator), ParserCombinatorsKt.many(ParserCombinatorsKt.followedBy(ConditionParsers.operand, separator))).map(new ConditionMapper());
            }
            case 6:
                // getClass only dereferences the companion, and its result is discarded.
                ColorNode.Companion.getClass();
                // Always returns the default palette's primary background, whatever the theme.
                return ColorNode.Companion.defaultColors().background.primary;
            default: {
                KProperty<Object>[] properties = MainActionCardView.delegatedProperties;
                ColorNode node = Colors.INSTANCE.node;
                node.getClass();
                // The container here comes from AppComponent.scope(), and the path below is built
                // from the Colors node for "background".
                ComponentContext container = AppComponent.scope();
                ArrayList buildPath = node.buildPath("background");
                ColorNode.Companion.getClass();
                // Resolves the "background" color from the theme, falling back to the default
                // primary background.
                return ColorResolver.resolveColor(container, buildPath, ColorNode.Companion.defaultColors().background.primary);
            }
        }
    }
}
