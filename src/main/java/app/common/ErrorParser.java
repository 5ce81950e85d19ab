/*
 * Implements a two-argument parse function that ignores the input's content and returns a Failure
 * carrying the stored error at the given position.
 */
package app.common;

import app.parser.Failure;
import app.parser.ParseError;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.List;

/**
 * Parse function that consumes nothing and fails with the stored error at the position it is
 * given. The kind is the case of the lambda group it came from; 1, the failing parser, is the only
 * one built.
 */
public final class ErrorParser extends Lambda implements Function2
{
  public final ParseError error;
  public final int kind;

  public ErrorParser(final ParseError error, final int kind) {
    super(2);
    this.error = error;
    this.kind = kind;
  }

  @Override
  public final Object invoke(final Object input, final Object position) {
    Intrinsics.checkNotNullParameter(input, "<anonymous parameter 0>");
    // position must be a Number, or the cast throws; its int value becomes the failure's position,
    // so position 7 gives a Failure at 7.
    return new Failure<>(this.error, ((Number)position).intValue());
  }
}
