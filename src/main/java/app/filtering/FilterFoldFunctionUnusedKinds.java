/*
 * Dispatches on a mode number to one of four small functions over a single untyped argument. Mode
 * 0 folds a list of operator and predicate pairs into one predicate, mode 1 takes a semantics
 * receiver and does nothing, and mode 3 wraps an item's value. Any other mode renders a map entry
 * as JSON-style key and value text. Each branch casts and null-checks its argument first, so a
 * wrong type throws before any work is done.
 */
package app.filtering;

import Xd.F_2;
import com.allevan.lorroren.filtering.FilteringPredicate;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlin.Unit;
import oe.Q_2;
import pc.v_2;

// The lambda kinds R8 merged into FilterFoldFunction whose owners (the filtering grammar's
// ConstantSupplier, ImageWidgetKt, WidgetLambda; the JSON entry printer's owner is not in the tree)
// are not in the build yet; moved here, out of the build, until those owners come in.
// FilterFoldFunction keeps kind 2 (an image result's drawable, for ViewBindings).
final class FilterFoldFunctionUnusedKinds {
    static Object invoke(int mode, Object obj) {
        switch (mode) {
            case 0: {
                List expressions = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expressions, "expressions");
                // Left fold: each (operator, predicate) pair joins the predicate built so far
                oc.n_2 pair = (oc.n_2) v_2.L(expressions);
                FilteringPredicate filteringPredicate = (FilteringPredicate) pair.w;
                // The pairs from v_2.G(expressions, 1) are joined in iteration order, and each one
                // supplies its operator from v and its right-hand predicate from w.
                Iterator it = v_2.G((Iterable) expressions, 1).iterator();
                while (it.hasNext()) {
                    oc.n_2 pair2 = (oc.n_2) it.next();
                    // Each step nests the previous result on the left, so a OR b AND c becomes ((a
                    // OR b) AND c) without precedence.
                    filteringPredicate = new FilteringPredicate.Logic(filteringPredicate, (FilteringPredicate.Operator) pair2.v, (FilteringPredicate) pair2.w);
                }
                return filteringPredicate;
            }
            // Mode 1 only checks that its receiver is not null and returns Unit, so it has no
            // other effect.
            case 1:
                z0.y_2 $this$semantics = (z0.y_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                return Unit.INSTANCE;
            case 3:
                A.v_2 $this$item = (A.v_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$item, "$this$item");
                return new A.c_2(F_2.c($this$item.a()));
            // Every mode not listed, mode 2 included, lands here and expects a Map.Entry with a
            // String key and a JsonElement value; a key of another type fails the cast.
            default:
                Map.Entry $dstr$key$value = (Map.Entry) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($dstr$key$value, "<destruct>");
                String key = (String) $dstr$key$value.getKey();
                JsonElement value = (JsonElement) $dstr$key$value.getValue();
                StringBuilder sb = new StringBuilder();
                // The key is written quoted before the colon, giving entries like "key":value.
                Q_2.a(key, sb);
                sb.append(':');
                // The value is appended through its toString, which for a JsonElement is its JSON
                // text, so a number stays bare and a string value keeps its quotes.
                sb.append(value);
                String string = sb.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                return string;
        }
    }
}
