/*
 * Builds the character-level parsers for a JSON query language once, in the static initializer,
 * and publishes four of them as static fields. Small pieces (keys, array indexes, one-character
 * selectors, and comparison and logical operators) combine into path steps, and the steps combine
 * into pathQuery. valueExpression, negatedQuery and filterQuery do not use a parser built in this
 * block for their inner part. They get it from a supplier object through lazy.
 */
package app.json.element;

import com.allevan.core.json.JsonQuery;

import app.parser.CombinedFunction;
import app.parser.JoinList;
import app.parser.JsonParserKt;
import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.StringConcat;
import app.parser.TextParsers;

import app.parser.Constant;

public final class QueryGrammar {

    /**
     * Assigned before ignorableOperator and ignorableOperator2 read it. Moving this assignment
     * below them would give them a null field during static initialization.
     */
    public static final Parser<Character, JsonQuery> valueExpression;
    public static final Parser<Character, JsonQuery> pathQuery;
    public static final Parser<Character, JsonQuery> negatedQuery;
    /**
     * Pairs the first operand with AND without reading any operator, and pairs each later operand
     * with the padded operator before it. For example, "a || b" gives the pairs (AND, a) and (OR,
     * b), and PartsListMapper turns those pairs into the query.
     */
    public static final Parser<Character, JsonQuery> filterQuery;

    static {
        // key: a run of key letters followed by any mix of digits and key letters
        Parser keyAlphaSegment =
            TextParsers.joined(TextParsers.satisfy(KeyAlphaPredicate.INSTANCE));
        // The characters after the leading segment, each accepted by CombinedFunction over the
        // digit and key-letter tests, are gathered by many and joined into one string by JoinList.
        // For "item2b", this part reads "2b".
        Parser keyRemainder =
            ParserCombinatorsKt.many(
                TextParsers.satisfy(new CombinedFunction(0, NumericCharPredicate.INSTANCE, KeyNamePredicate.INSTANCE))
            ).map(JoinList.INSTANCE);
        // StringConcat joins the two segments back together, so "item" and "2b" give the key
        // "item2b".
        Parser keyToken =
            ParserCombinatorsKt.map2(keyAlphaSegment, keyRemainder, StringConcat.INSTANCE);

        // Both a quoted stringBody and a bare key token become a JsonQuery.StringQuery.
        Parser keyQuery =
            ParserCombinatorsKt.alternative(JsonParserKt.stringBody, keyToken)
                .map(StringQueryFactory.INSTANCE);

        // array index: optional minus sign followed by digits
        Parser arrayQuery =
            ParserCombinatorsKt.map2(
                TextParsers.optional(TextParsers.singleChar('-')),
                TextParsers.joined(TextParsers.satisfy(DigitCharPredicate.INSTANCE)),
                StringConcat.INSTANCE
            ).map(new SemanticsLambda(0));

        // Each selector character maps through Constant to the INSTANCE of its selector type.
        Parser idSelector =
            TextParsers.singleChar('#').map(new Constant(JsonQuery.IdSelector.INSTANCE));
        Parser classSelector =
            TextParsers.singleChar('^').map(new Constant(JsonQuery.ClassSelector.INSTANCE));
        Parser tildeSelector =
            TextParsers.singleChar('~').map(new Constant(JsonQuery.TildeSelector.INSTANCE));
        Parser dollarSelector =
            TextParsers.singleChar('$').map(new Constant(JsonQuery.DollarSelector.INSTANCE));
        // The four selectors start with distinct characters, so their order in this alternative
        // does not change which one matches.
        Parser selectors =
            ParserCombinatorsKt.alternative(
                ParserCombinatorsKt.alternative(
                    ParserCombinatorsKt.alternative(idSelector, classSelector),
                    tildeSelector
                ),
                dollarSelector
            );

        // In the chain below, "!=@" comes before "!=". On input "!=@", trying "!=" first would
        // stop short and leave "@" unread. The same holds for ">=" before ">" and "<=" before "<".
        Parser opNotType =
            TextParsers.literal("!=@").map(new Constant(JsonQuery.Operator.NOTYPEQ));
        Parser opType =
            TextParsers.literal("=@").map(new Constant(JsonQuery.Operator.TYPEQ));
        Parser opEq =
            TextParsers.literal("==").map(new Constant(JsonQuery.Operator.EQ));
        Parser opNe =
            TextParsers.literal("!=").map(new Constant(JsonQuery.Operator.NE));
        Parser opGte =
            TextParsers.literal(">=").map(new Constant(JsonQuery.Operator.GTE));
        Parser opLte =
            TextParsers.literal("<=").map(new Constant(JsonQuery.Operator.LTE));
        Parser opGt =
            TextParsers.literal(">").map(new Constant(JsonQuery.Operator.GT));
        Parser opLt =
            TextParsers.literal("<").map(new Constant(JsonQuery.Operator.LT));
        Parser opMap =
            TextParsers.literal("@").map(new Constant(JsonQuery.Operator.MAP));
        Parser opAnd =
            TextParsers.literal("&&").map(new Constant(JsonQuery.Operator.AND));
        Parser opOr =
            TextParsers.literal("||").map(new Constant(JsonQuery.Operator.OR));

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

        // The result is a list of queries, and ListQueryFactory wraps that list into a single
        // ListQuery.
        valueExpression =
            ParserCombinatorsKt.lazy(new MixedValueSupplier(0)).map(ListQueryFactory.INSTANCE);

        // This is the body inside parentheses; ignorableOperator2 builds the same parser again for
        // brackets.
        Parser ignorableOperator =
            ParserCombinatorsKt.skipBetween(valueExpression, TextParsers.wordList);
        Parser openParen = TextParsers.singleChar('(');
        Parser closeParen = TextParsers.singleChar(')');
        // ArrayQueryFactory casts the result of the identical bracket shape to JsonQuery, which
        // shows the delimiters add nothing to the value. Here no wrapper is added, so a
        // parenthesized query is the bare inner query.
        Parser parenthesizedQuery =
            ParserCombinatorsKt.bind(
                ParserCombinatorsKt.skipBefore(openParen, ignorableOperator),
                closeParen
            );
        Parser dotSelector =
            TextParsers.singleChar('.').map(new Constant(JsonQuery.DotSelector.INSTANCE));
        // Any value the JSON parser accepts becomes a JsonElementQuery. It is offered only in
        // rootExpression, so a literal can appear only as the first step.
        Parser instruction =
            ParserCombinatorsKt.map(
                JsonParserKt.jsonElement,
                JsonElementQueryFactory.INSTANCE
            );
        Parser ignorableOperator2 =
            ParserCombinatorsKt.skipBetween(valueExpression, TextParsers.wordList);
        Parser openBracket = TextParsers.singleChar('[');
        Parser closeBracket = TextParsers.singleChar(']');
        // Unlike the parenthesized form, the bracket form is tagged as a JsonQuery.ArrayQuery.
        Parser arrayQueryWithFilter =
            ParserCombinatorsKt.bind(
                ParserCombinatorsKt.skipBefore(openBracket, ignorableOperator2),
                closeBracket
            ).map(ArrayQueryFactory.INSTANCE);
        // arrayQuery is tried first. Since '-' and digits are both valid in a bare key, "-1" would
        // otherwise read as the key "-1" and not as index -1.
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
        // Keys and indexes are not offered here, so they can only follow a root step.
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
        // consOnto puts the root step at the head of the list built by sepBy. wordList follows the
        // root through bind and separates the later steps through sepBy.
        Parser steps =
            ParserCombinatorsKt.consOnto(
                ParserCombinatorsKt.bind(rootExpression, TextParsers.wordList),
                ParserCombinatorsKt.sepBy(nestedExpression, TextParsers.wordList)
            );
        // This is the operand parser shared by negatedQuery and filterQuery.
        Parser lazyQuery = ParserCombinatorsKt.lazy(new ScreenClassSupplier(0));

        pathQuery = steps.map(SequenceQueryFactory.INSTANCE);
        // NotQueryFactory receives a JsonQuery, so the '!' contributes nothing to the value, and
        // only the operand after it is wrapped.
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
