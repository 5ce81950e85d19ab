package parser;

/**
 * The predicate parser the condition checker is built with (ConditionsComponent binds it).
 */
public interface PredicateParser {
}
