/*
 * Returns a constant or built object picked by mode: a combined filtering grammar parser, the
 * empty composable, an analytics key or event, the colour defaults, the value in q_2.a, or the
 * current theme's secondary text colour. Mode 0 builds a new parser from the shared grammar
 * parsers on each call. Any mode above 5 falls to the text colour.
 */
package app.filtering;

import K.O_2;

import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;

import com.allevan.lorroren.color.ColorDefaults;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.filtering.FilteringGrammar;
import com.allevan.lorroren.filtering.FilteringPredicate;

import kotlinx.serialization.json.JsonNull;

import lists.ListContainer;

import ne.q_2;

import app.theme.ProvidedValues;

public final class ConstantSupplier implements Bc.a_2 {

    public final int mode;

    public ConstantSupplier(int i2) {
        this.mode = i2;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0: {
                // A leading predicate followed by any number of (operator, predicate) pairs, folded into one predicate
                Va.r_2 first = new Va.r_2<>(FilteringPredicate.Operator.AND);
                Va.r_2 predicateParser = FilteringGrammar.predicateParser;
                return Va.c_2.b(Va.c_2.i(first, predicateParser),
                        Va.c_2.e(Va.c_2.i(FilteringGrammar.operatorParser, predicateParser))).b(new FilterFoldFunction(0));
            }
            case 1:
                O_2 localProvider = ProvidedValues.localValues;
                return ProvidedValues.EmptyComposable.INSTANCE;
            case 2:
                return new AnalyticsKey("item_category");
            case 3:
                return new AnalyticsEvent("deeplink");
            case 4:
                Jc.k_2<Object>[] jVarArr = ListContainer.delegatedProperties;
                return ColorDefaults.DEFAULT;
            case 5:
                JsonNull jsonNull = JsonNull.INSTANCE;
                return q_2.a;
            default:
                ColorNode.Companion.getClass();
                return ColorNode.Companion.current().text.secondary;
        }
    }
}
