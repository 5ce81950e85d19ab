/*
 * Maps one argument in a way picked by kind. Kind 0 folds a parsed list of step and query pairs
 * into one JsonQuery. Kind 1 hands the argument to a new PlaceholderCollector. Every other kind
 * ignores the argument and returns Unit.
 */
package app.json.element;

import com.allevan.core.json.JsonQuery;

import app.installation.PlaceholderCollector;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

public final class PartsListMapper implements Function1 {
    // selects which lambda body runs
    public final int kind;

    public PartsListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a) {
        switch (this.kind) {
            case 0:
                {
                    List parts = (List) a;
                    Intrinsics.checkNotNullParameter(parts, "it");
                    // Only the query of the first pair is used; its step is ignored. An empty list
                    // throws NoSuchElementException here.
                    JsonQuery headStep = (JsonQuery) ((Pair) CollectionsKt.first(parts)).getSecond();
                    for (Pair<JsonQuery.Step, JsonQuery> rest : (List<Pair<JsonQuery.Step, JsonQuery>>) CollectionsKt.drop((Iterable) parts, 1)) {
                        JsonQuery.Step token = rest.getFirst();
                        JsonQuery step = rest.getSecond();
                        // Folds to the left: pairs (s0,a),(s1,b),(s2,c) give
                        // Chain(Chain(a,s1,b),s2,c).
                        headStep = new JsonQuery.Chain(headStep, token, step);
                    }
                    return headStep;
                }
            case 1:
                // A fresh collector is made for each call, so no state carries over between calls.
                return new PlaceholderCollector().invoke(a);
            default:
                Intrinsics.checkNotNullParameter(a, "it");
                return Unit.INSTANCE;
        }
    }
}
