/*
 * A singleton parse error with NO_MATCH as its only instance, so identity comparison suffices; it
 * prints as NoMatch.
 */
package app.parser;

/** Parse error: no parser matched at the position. */
public final class ParseErrors extends ParseError
{
  public static final ParseErrors NO_MATCH = new ParseErrors();

  private ParseErrors() {
  }

  @Override
  public final String toString() {
    return "NoMatch";
  }
}
