/*
 * Turns number text such as -12.5e3 into a JSON primitive whose content is kept without quotes,
 * for numberLiteral.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElementKt;

import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.internal.JsonEncodingException;

public final class UnquotedLiteral extends FunctionReferenceImpl implements Function1 {

    public static final UnquotedLiteral INSTANCE = new UnquotedLiteral(1, JsonElementKt.class, "JsonUnquotedLiteral",
            "JsonUnquotedLiteral(Ljava/lang/String;)Lkotlinx/serialization/json/JsonPrimitive;", 1);

    public UnquotedLiteral(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        SerialDescriptor descriptor = JsonElementKt.getJsonUnquotedLiteralDescriptor();
        JsonPrimitive primitive;
        // A null string gives JsonNull rather than a literal.
        if (p0 == null) {
            primitive = JsonNull.INSTANCE;
        } else {
            JsonNull.INSTANCE.getClass();
            // JsonNull's content is the text null, so that text is refused with
            // JsonEncodingException. This keeps an unquoted null literal apart from JsonNull, and
            // number text never equals it.
            if (Intrinsics.areEqual(p0, JsonNull.INSTANCE.getContent())) {
                throw new JsonEncodingException("Creating a literal unquoted value of 'null' is forbidden. If you want to create JSON null literal, use JsonNull object, otherwise, use JsonPrimitive"
                        );
            }
            // false marks the literal as not a string, so its content is kept without quotes.
            primitive = new JsonLiteral(p0, false, descriptor);
        }
        return primitive;
    }
}
