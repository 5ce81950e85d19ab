/*
 * Function reference to the KeyToken constructor. It maps a parsed key string to a KeyToken, which
 * wraps the string in a LocalStorageKey; TemplateParser applies it to every key it reads.
 */
package app.installation;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class KeyTokenFactory extends FunctionReferenceImpl implements Function1 {
    public static final KeyTokenFactory INSTANCE = new KeyTokenFactory(1,  TemplateParser.TemplateToken.KeyToken.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null string is rejected before any token is built.
        Intrinsics.checkNotNullParameter(str, "p0");
        return new TemplateParser.TemplateToken.KeyToken(str);
    }

    public KeyTokenFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
