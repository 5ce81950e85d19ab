package app.parser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class BuilderToString extends Lambda implements Function1
{
  public static final BuilderToString INSTANCE;
  
  static {
    INSTANCE = new BuilderToString(1);
  }
  
  public BuilderToString(final int arity) {
    super(arity);
  }
  
  /**
   * Turns the StringBuilder that literal fills into a String; the check makes a null result from
   * toString fail right away.
   */
  @Override
  public final Object invoke(final Object o) {
    final StringBuilder sb = (StringBuilder)o;
    Intrinsics.checkNotNullParameter((Object)sb, "it");
    final String string = sb.toString();
    Intrinsics.checkNotNullExpressionValue((Object)string, "toString(...)");
    return string;
  }
}
