/*
 * A singleton parse error; the private constructor leaves INSTANCE as its only value, so it can be
 * compared by identity.
 */
package app.parser;

/** Parse error: a choice was given no parsers to try. */
public final class EmptyChoice extends ParseError
{
  public static final EmptyChoice INSTANCE = new EmptyChoice();

  private EmptyChoice() {
  }

  @Override
  public final String toString() {
    return "EmptyChoice";
  }
}
