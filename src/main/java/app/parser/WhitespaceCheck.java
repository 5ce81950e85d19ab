package app.parser;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

public final class WhitespaceCheck extends FunctionReferenceImpl implements Function1
{
  public static final WhitespaceCheck INSTANCE;
  
  static {
    // Function reference to CharsKt.isWhitespace taking a char and returning boolean; the name
    // and signature are used only to describe the reference.
    INSTANCE = new WhitespaceCheck(1, CharsKt.class, "isWhitespace", "isWhitespace(C)Z", 1);
  }
  
  public WhitespaceCheck(final int arity, final Class owner, final String name, final String signature, final int flags) {
    super(arity, owner, name, signature, flags);
  }
  
  /**
   * The Character argument is unboxed, so a null argument throws.
   */
  @Override
  public final Object invoke(final Object c) {
    return CharsKt.isWhitespace((Character)c);
  }
}
