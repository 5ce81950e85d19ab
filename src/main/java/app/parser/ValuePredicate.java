/*
 * Matches elements against the stored value with Kotlin's null-safe equality, so a null value
 * matches only null elements; the result is a boxed Boolean.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Predicate true for an element equal to the stored value. The kind is the case of the lambda
 * group it came from; 1, the equality test, is the only one built.
 */
public final class ValuePredicate extends Lambda implements Function1
{
  public final Object value;
  public final int kind;

  public ValuePredicate(final Object value, final int kind) {
    // Arity 1 for the Lambda base, matching the single element argument of Function1.
    super(1);
    this.value = value;
    this.kind = kind;
  }

  @Override
  public final Object invoke(final Object element) {
    return Intrinsics.areEqual(element, this.value);
  }
}
