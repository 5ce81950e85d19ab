package app.installation;

import app.collections.FunctionReference;
import app.collections.Intrinsics;

import app.functions.OneArgFunction;

/**
 * Turns a parsed key string into a KeyToken; the base-class arguments describe the constructor it
 * refers to.
 */
public final class KeyTokenFactory extends FunctionReference implements OneArgFunction {
    public static final KeyTokenFactory INSTANCE = new KeyTokenFactory(1,  TemplateParser.TemplateToken.KeyToken.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.e(str, "p0");
        return new TemplateParser.TemplateToken.KeyToken(str);
    }

    public KeyTokenFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
