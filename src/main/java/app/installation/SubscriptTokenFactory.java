/*
 * Function reference to the SubscriptToken constructor. TemplateParser maps the text read by its
 * bracketed, quoted subscript parser through it, so the brackets and quotes are not part of the
 * token. Null strings are rejected.
 */
package app.installation;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SubscriptTokenFactory extends FunctionReferenceImpl implements Function1 {
    public static final SubscriptTokenFactory INSTANCE = new SubscriptTokenFactory(1, TemplateParser.TemplateToken.SubscriptToken.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        return new TemplateParser.TemplateToken.SubscriptToken(str);
    }

    public SubscriptTokenFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
