package app.filtering;

import Xd.F_2;

import com.allevan.lorroren.filtering.FilteringPredicate;

import app.image.ImageResult;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import oe.Q_2;

import pc.v_2;

/**
 * Mode-dispatched one-argument lambda; case 0 folds parsed predicate pairs.
 */
public final class FilterFoldFunction implements kotlin.jvm.functions.Function1 {

    public final int mode;

    public FilterFoldFunction(int i2) {
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                List expressions = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expressions, "expressions");
                // Left fold: each (operator, predicate) pair joins the predicate built so far
                oc.n_2 pair = (oc.n_2) v_2.L(expressions);
                FilteringPredicate filteringPredicate = (FilteringPredicate) pair.w;
                Iterator it = v_2.G((Iterable) expressions, 1).iterator();
                while (it.hasNext()) {
                    oc.n_2 pair2 = (oc.n_2) it.next();
                    // Each step nests the previous result on the left, so a OR b AND c becomes ((a
                    // OR b) AND c) without precedence.
                    filteringPredicate = new FilteringPredicate.Logic(filteringPredicate, (FilteringPredicate.Operator) pair2.v, (FilteringPredicate) pair2.w);
                }
                return filteringPredicate;
            }
            case 1:
                z0.y_2 $this$semantics = (z0.y_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                return Unit.INSTANCE;
            case 2:
                ImageResult it2 = (ImageResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                return it2.data;
            case 3:
                A.v_2 $this$item = (A.v_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$item, "$this$item");
                return new A.c_2(F_2.c($this$item.a()));
            default:
                Map.Entry $dstr$key$value = (Map.Entry) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($dstr$key$value, "<destruct>");
                String key = (String) $dstr$key$value.getKey();
                JsonElement value = (JsonElement) $dstr$key$value.getValue();
                StringBuilder sb = new StringBuilder();
                // The key is written quoted before the colon, giving entries like "key":value.
                Q_2.a(key, sb);
                sb.append(':');
                sb.append(value);
                String string = sb.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                return string;
        }
    }
}
