/*
 * A singleton parse error; END_OF_INPUT is its only instance, so an identity check identifies it,
 * and it prints as EndOfInput.
 */
package app.parser;

/** Parse error: the input ended where an element was expected. */
public final class EndErrors extends ParseError
{
  public static final EndErrors END_OF_INPUT = new EndErrors();

  private EndErrors() {
  }

  @Override
  public final String toString() {
    return "EndOfInput";
  }
}
