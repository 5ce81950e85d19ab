/*
 * Maps the matched null literal to JsonNull, ignoring the text apart from its null check.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonNull;

public final class ParseNull extends Lambda implements Function1 {

    public static final ParseNull INSTANCE = new ParseNull(1);

    public ParseNull(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((String) o, "it");
        return JsonNull.INSTANCE;
    }
}
