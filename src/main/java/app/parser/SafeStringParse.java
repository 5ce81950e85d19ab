/*
 * Parse function behind stringBody. It reads a quoted string with quotedString, unescapes it, and
 * turns the caught exceptions into a Failure at the start index.
 */
package app.parser;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SafeStringParse extends Lambda implements Function2 {

    public static final SafeStringParse INSTANCE = new SafeStringParse(2);

    public SafeStringParse(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List list = (List) o;
        int start = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        ParseResult result;
        try {
            // quotedString is read on each call rather than cached, so the field only has to be
            // set before the first parse.
            result = JsonParserKt.quotedString.parse.invoke(list, start).map(UnescapeFunction.INSTANCE);
        } catch (StringIndexOutOfBoundsException e) {
            // A u escape with non-hex digits makes Integer.decode throw NumberFormatException,
            // which ends up here as an ExceptionError failure.
            result = new Failure<>(new ParseError.ExceptionError<>(e), start);
        } catch (NumberFormatException e) {
            result = new Failure<>(new ParseError.ExceptionError<>(e), start);
        }
        return result;
    }
}
