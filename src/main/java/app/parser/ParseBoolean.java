/*
 * Maps the matched literal text to a boolean JSON primitive for booleanLiteral.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonElementKt;

public final class ParseBoolean extends Lambda implements Function1 {

    public static final ParseBoolean INSTANCE = new ParseBoolean(1);

    public ParseBoolean(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Any text other than exactly true gives false. booleanLiteral only passes in true or
        // false.
        return JsonElementKt.JsonPrimitive(Intrinsics.areEqual(it, "true"));
    }
}
