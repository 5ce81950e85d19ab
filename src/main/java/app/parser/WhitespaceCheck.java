package app.parser;

import app.collections.FunctionReference;
import app.functions.OneArgFunction;
import app.text.CharUtils;

public final class WhitespaceCheck extends FunctionReference implements OneArgFunction
{
  public static final WhitespaceCheck INSTANCE;
  
  static {
    // Function reference to CharUtils.isWhitespace taking a char and returning boolean; the name
    // and signature are used only to describe the reference.
    INSTANCE = new WhitespaceCheck(1, CharUtils.class, "isWhitespace", "isWhitespace(C)Z", 1);
  }
  
  public WhitespaceCheck(final int arity, final Class owner, final String name, final String signature, final int flags) {
    super(arity, owner, name, signature, flags);
  }
  
  /**
   * The Character argument is unboxed, so a null argument throws.
   */
  @Override
  public final Object invoke(final Object c) {
    return CharUtils.isWhitespace((Character)c);
  }
}
