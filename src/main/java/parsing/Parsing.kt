package parsing

import app.parser.Failure
import app.parser.ParseErrors
import app.parser.ParseResult
import app.parser.Parser
import app.parser.ParserCombinatorsKt
import app.parser.Success

/**
 * Matches only where the input ends, so a parser followed by it must consume the whole input.
 */
fun <E> endOfInput(input: List<E>, index: Int): ParseResult<Unit> =
    if (index >= input.size) Success(Unit, index) else Failure(ParseErrors.NO_MATCH, index)

/**
 * Runs this parser and then [next], keeping this parser's output.
 */
fun <E, T, S> Parser<E, T>.thenSkip(next: Parser<E, S>): Parser<E, T> = ParserCombinatorsKt.bind(this, next)
