/*
 * A no-argument value factory whose type picks what create returns, from dependencies pulled from
 * the current app component to fixed analytics names, styles and sizes. Types 0 to 8 each have
 * their own branch. Any other value, negative ones included, returns the default secondary
 * background color.
 */
package filterselector;

import functions.Loader;

import di.AppComponent;
import scope.ComponentContext;

import app.collections.Reflection;
import app.compose.helpers.ComposeHelpers;
import app.norritia.NorriTiaFragment;
import app.tabbar2.TabBarFragment;
import app.translation.TextTranslator;
import app.ui.binding.ViewUtils;

import state.StatePolicy;

import properties.StateProperty;

import parameters.FactoryDefinition;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;

import textstyles.TextStyleKeys;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.textstyle.subsystem.TextStyle;
import com.allevan.lorroren.textstyle.subsystem.TextStyleNode;

import java.util.Arrays;

import core.Unit;

import actions.ActionDispatcher;

public final class ValueSupplier implements Loader {
    public final int type;
    public ValueSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object create() {
        switch (this.type) {
            case 0 -> {

                final ComponentContext context = AppComponent.current();
                final Object[] items = new Object[0];
                final Unit unit = Unit.INSTANCE;
                // Resolves a TextTranslator from the current component with an empty parameter
                // list and casts the result.
                return (TextTranslator) e0_2.g(context.resolve(Reflection.factory.getOrCreateKotlinClass(TextTranslator.class), unit, new FactoryDefinition(Arrays.copyOf(items, 0))));
            }
            case 1 -> {

                final StateProperty<Object>[] tabBarProperties = TabBarFragment.delegatedProperties;
                final TextStyleNode node = TextStyleKeys.TAB_BAR.node;
                node.getClass();
                // Tab bar text style under "normal", with footnoteS as the fallback.
                return node.resolve("normal", TextStyle.Default.footnoteS);
            }
            case 2 -> {
                // Cases 2 and 3 build a new key or event object on every call.
                return new AnalyticsKey("item_name");
            }
            case 3 -> {
                return new AnalyticsEvent("pelvalia_registration");
            }
            case 4 -> {
                // A state holder starting at null under the default policy.
                return ComposeHelpers.createState(null, StatePolicy.DEFAULT);
            }
            case 5 -> {
                return ViewUtils.dpToPx(12);
            }
            case 6 -> {
                return NorriTiaFragment.getRouter();
            }
            case 7 -> {
                return Unit.INSTANCE;
            }
            case 8 -> {
                // Each call looks up the current component again, so the dispatcher comes from
                // whatever component is current at call time.
                return ActionDispatcher.fromComponent(AppComponent.current());
            }
            default -> {

                final ColorNode.ColorNodeCompanion companion = ColorNode.Companion;
                companion.getClass();
                return ColorNode.ColorNodeCompanion.defaultColors().background.secondary;
            }
        }
    }
}
