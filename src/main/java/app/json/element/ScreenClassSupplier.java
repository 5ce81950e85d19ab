/*
 * Every kind returns the same parser: ParserCombinatorsKt.alternative built from
 * QueryGrammar.negatedQuery and QueryGrammar.pathQuery. Because only the default branch exists,
 * kind has no effect.
 */
package app.json.element;

import app.parser.ParserCombinatorsKt;

import kotlin.jvm.functions.Function0;

public final class ScreenClassSupplier implements Function0 {
    // selects which lambda body runs
    public final int kind;

    public ScreenClassSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                return ParserCombinatorsKt.alternative(QueryGrammar.negatedQuery, QueryGrammar.pathQuery);
        }
    }
}
