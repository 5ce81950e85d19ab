package app.json.element;

import app.parser.CombinedFunction;
import app.parser.JoinList;
import app.parser.JsonParserKt;
import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.StringConcat;
import app.parser.TextParsers;

import lambdas.ListAdapter;

/**
 * Static grammar for the JSON query language; every public parser is built once here, and later
 * definitions may refer only to parsers already assigned above them.
 */
public final class QueryGrammar {

    public static final Parser<Character, JsonQuery> valueExpression;
    public static final Parser<Character, JsonQuery> pathQuery;
    public static final Parser<Character, JsonQuery> negatedQuery;
    public static final Parser<Character, JsonQuery> filterQuery;

    static {
        // key: a run of key letters followed by any mix of digits and key letters
        Parser keyAlphaSegment =
            TextParsers.joined(TextParsers.satisfy(KeyAlphaPredicate.INSTANCE));
        Parser keyRemainder =
            ParserCombinatorsKt.many(
                TextParsers.satisfy(new CombinedFunction(0, NumericCharPredicate.INSTANCE, KeyNamePredicate.INSTANCE))
            ).map(JoinList.INSTANCE);
        Parser keyToken =
            ParserCombinatorsKt.zipWith(keyAlphaSegment, keyRemainder, StringConcat.INSTANCE);

        // A quoted string body is tried first, so keys that the bare key rules reject can still be
        // written in quotes.
        Parser keyQuery =
            ParserCombinatorsKt.alternative(JsonParserKt.stringBody, keyToken)
                .map(StringQueryFactory.INSTANCE);

        // array index: optional minus sign followed by digits
        Parser arrayQuery =
            ParserCombinatorsKt.zipWith(
                TextParsers.optional(TextParsers.singleChar('-')),
                TextParsers.joined(TextParsers.satisfy(DigitCharPredicate.INSTANCE)),
                StringConcat.INSTANCE
            ).map(new SemanticsLambda(0));

        Parser idSelector =
            TextParsers.singleChar('#').map(new ListAdapter(JsonQuery.IdSelector.INSTANCE, 2));
        Parser classSelector =
            TextParsers.singleChar('^').map(new ListAdapter(JsonQuery.ClassSelector.INSTANCE, 2));
        Parser tildeSelector =
            TextParsers.singleChar('~').map(new ListAdapter(JsonQuery.TildeSelector.INSTANCE, 2));
        Parser dollarSelector =
            TextParsers.singleChar('$').map(new ListAdapter(JsonQuery.DollarSelector.INSTANCE, 2));
        Parser selectors =
            ParserCombinatorsKt.alternative(
                ParserCombinatorsKt.alternative(
                    ParserCombinatorsKt.alternative(idSelector, classSelector),
                    tildeSelector
                ),
                dollarSelector
            );

        Parser opNotType =
            TextParsers.literal("!=@").map(new ListAdapter(JsonQuery.Operator.NOTYPEQ, 2));
        Parser opType =
            TextParsers.literal("=@").map(new ListAdapter(JsonQuery.Operator.TYPEQ, 2));
        Parser opEq =
            TextParsers.literal("==").map(new ListAdapter(JsonQuery.Operator.EQ, 2));
        Parser opNe =
            TextParsers.literal("!=").map(new ListAdapter(JsonQuery.Operator.NE, 2));
        Parser opGte =
            TextParsers.literal(">=").map(new ListAdapter(JsonQuery.Operator.GTE, 2));
        Parser opLte =
            TextParsers.literal("<=").map(new ListAdapter(JsonQuery.Operator.LTE, 2));
        Parser opGt =
            TextParsers.literal(">").map(new ListAdapter(JsonQuery.Operator.GT, 2));
        Parser opLt =
            TextParsers.literal("<").map(new ListAdapter(JsonQuery.Operator.LT, 2));
        Parser opMap =
            TextParsers.literal("@").map(new ListAdapter(JsonQuery.Operator.MAP, 2));
        Parser opAnd =
            TextParsers.literal("&&").map(new ListAdapter(JsonQuery.Operator.AND, 2));
        Parser opOr =
            TextParsers.literal("||").map(new ListAdapter(JsonQuery.Operator.OR, 2));

        // longer operators are tried before their prefixes
        Parser operator =
            ParserCombinatorsKt.alternative(
                ParserCombinatorsKt.alternative(
                    ParserCombinatorsKt.alternative(
                        ParserCombinatorsKt.alternative(
                            ParserCombinatorsKt.alternative(
                                ParserCombinatorsKt.alternative(
                                    ParserCombinatorsKt.alternative(
                                        ParserCombinatorsKt.alternative(
                                            ParserCombinatorsKt.alternative(
                                                ParserCombinatorsKt.alternative(
                                                    opNotType, opType
                                                ),
                                                opEq
                                            ),
                                            opNe
                                        ),
                                        opGte
                                    ),
                                    opLte
                                ),
                                opGt
                            ),
                            opLt
                        ),
                        opMap
                    ),
                    opAnd
                ),
                opOr
            );

        // Built lazily because the mixed value grammar refers back to parsers assigned further
        // down, which are still null at this point.
        valueExpression =
            ParserCombinatorsKt.lazy(new MixedValueSupplier(0)).map(ListQueryFactory.INSTANCE);

        Parser ignorableOperator =
            ParserCombinatorsKt.skipBetween(valueExpression, TextParsers.wordList);
        Parser openParen = TextParsers.singleChar('(');
        Parser closeParen = TextParsers.singleChar(')');
        // The inner value expression may be surrounded by wordList on both sides, so "( a )" is
        // accepted.
        Parser parenthesizedQuery =
            ParserCombinatorsKt.bind(
                ParserCombinatorsKt.skipBefore(openParen, ignorableOperator),
                closeParen
            );
        Parser dotSelector =
            TextParsers.singleChar('.').map(new ListAdapter(JsonQuery.DotSelector.INSTANCE, 2));
        Parser instruction =
            ParserCombinatorsKt.map(
                JsonParserKt.jsonElement,
                JsonElementQueryFactory.INSTANCE
            );
        Parser ignorableOperator2 =
            ParserCombinatorsKt.skipBetween(valueExpression, TextParsers.wordList);
        Parser openBracket = TextParsers.singleChar('[');
        Parser closeBracket = TextParsers.singleChar(']');
        // Same shape as the parenthesized form, but the inner query is wrapped as an array query.
        Parser arrayQueryWithFilter =
            ParserCombinatorsKt.bind(
                ParserCombinatorsKt.skipBefore(openBracket, ignorableOperator2),
                closeBracket
            ).map(ArrayQueryFactory.INSTANCE);
        // An index is tried before a key so that all-digit input such as "12" becomes an array
        // query, since keys cannot start with a digit.
        Parser keyExpression =
            ParserCombinatorsKt.alternative(arrayQuery, keyQuery);
        Parser primaryExpression =
            ParserCombinatorsKt.alternative(
                ParserCombinatorsKt.alternative(
                    selectors,
                    parenthesizedQuery
                ),
                dotSelector
            );
        // Only the first step may be a literal JSON element; later steps use nestedExpression,
        // which has no such branch.
        Parser rootExpression =
            ParserCombinatorsKt.alternative(
                instruction,
                primaryExpression
            );
        Parser nestedExpression =
            ParserCombinatorsKt.alternative(
                ParserCombinatorsKt.alternative(
                    keyExpression,
                    arrayQueryWithFilter
                ),
                primaryExpression
            );
        // A path is one root step followed by zero or more nested steps, each separated by
        // wordList, which is also consumed after the root.
        Parser steps =
            ParserCombinatorsKt.consOnto(
                ParserCombinatorsKt.bind(rootExpression, TextParsers.wordList),
                ParserCombinatorsKt.sepBy(nestedExpression, TextParsers.wordList)
            );
        // Deferred for the same reason: negatedQuery and filterQuery use it before the parser it
        // supplies exists.
        Parser lazyQuery = ParserCombinatorsKt.lazy(new ScreenClassSupplier(0));

        pathQuery = steps.map(SequenceQueryFactory.INSTANCE);
        negatedQuery = ParserCombinatorsKt.skipBefore(
            TextParsers.singleChar('!'),
            lazyQuery
        ).map(NotQueryFactory.INSTANCE);
        // the first operand is paired with an implicit AND, later ones with their parsed operator
        filterQuery = ParserCombinatorsKt.consOnto(
            ParserCombinatorsKt.pair(new Parser<>(JsonQuery.Operator.AND), lazyQuery),
            ParserCombinatorsKt.many(ParserCombinatorsKt.pair(TextParsers.padded(operator), lazyQuery))
        ).map(new PartsListMapper(0));
    }
}
