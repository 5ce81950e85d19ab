/*
 * Builds larger Parser values from smaller ones, mostly by chaining Parser.flatMap and map. map2
 * is the core sequencing step: it runs the left parser, then the right one, and merges their
 * results. bind, skipBefore and skipBetween sequence parsers and keep one result, while pair and
 * consOnto combine both. firstOf and alternative give ordered choice, and lazy delays building a
 * parser until parse time, which many needs so it can recurse without looping forever during
 * construction.
 */
package app.parser;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.common.ErrorParser;

public final class ParserCombinatorsKt {

    /**
     * Runs this parser and then fparser, keeping the result of this parser.
     */
    public static final <E, T, F> Parser<E, T> bind(Parser<E, T> $this$bind, Parser<E, F> fparser) {
        Intrinsics.checkNotNullParameter(fparser, "fparser");
        // KeepLeft receives the left result and returns fparser mapped through a Constant of that
        // result. fparser still has to run, but its own output is discarded, so a string followed
        // by a colon yields the string.
        final class KeepLeft extends Lambda implements Function1 {
            public KeepLeft() {
                super(1);
            }

            @Override
            public final Object invoke(Object lvalue) {
                Constant constant = new Constant(lvalue);
                return fparser.map(constant);
            }
        }
        return $this$bind.flatMap(new KeepLeft());
    }

    /**
     * Parses one element, then the rest of the list with rparser, and puts the element in front.
     */
    public static final <E, T> Parser<E, List<T>> consOnto(Parser<E, T> $this$consOnto, Parser<E, List<T>> rparser) {
        Intrinsics.checkNotNullParameter($this$consOnto, "<this>");
        // Unwrap must produce a list, because ConcatLists casts both sides to List before putting
        // the head's list in front of the rest.
        return map2($this$consOnto.map(Unwrap.INSTANCE), rparser, ConcatLists.INSTANCE);
    }

    /**
     * Static form of Parser.map that only adds a null check on the receiver.
     */
    public static final <E, T, N> Parser<E, N> map(Parser<E, T> $this$map, Function1<? super T, ? extends N> transform) {
        Intrinsics.checkNotNullParameter($this$map, "<this>");
        return $this$map.map(transform);
    }

    public static final <E, T> Parser<E, T> lazy(Function0<Parser<E, T>> lazyParser) {
        final class LazyParse extends Lambda implements Function2 {
            public LazyParse() {
                super(2);
            }

            // The parser is obtained only when parsing, which allows recursive definitions.
            @Override
            public final Object invoke(Object o, Object o1) {
                List list = (List) o;
                int start = ((Number) o1).intValue();
                Intrinsics.checkNotNullParameter(list, "list");
                // lazyParser runs on every parse call, so a supplier that builds parsers, as in
                // many, builds fresh ones each time.
                return (ParseResult) lazyParser.invoke().parse.invoke(list, start);
            }
        }
        return new Parser<>((Function2) new LazyParse());
    }

    public static final <E, T> Parser<E, List<T>> many(Parser<E, T> $this$many) {
        Intrinsics.checkNotNullParameter($this$many, "parser");
        final class ManyLoader extends Lambda implements Function0 {
            public ManyLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Parser<E, T> parser = $this$many;
                // This call to many runs only when lazy asks for the parser. Calling it eagerly
                // inside many would recurse without end before any input is read.
                Parser consed = consOnto(parser, many(parser));
                EmptyList empty = EmptyList.INSTANCE;
                // One item plus the rest is tried first. The parser built from EmptyList is the
                // fallback that ends the repetition.
                return alternative(consed, new Parser<>(empty));
            }
        }
        return lazy(new ManyLoader());
    }

    public static final <E, T, S> Parser<E, List<T>> sepBy(Parser<E, T> $this$sepBy, Parser<E, S> separator) {
        Intrinsics.checkNotNullParameter(separator, "separator");
        // Reads one element, then any number of separator-element pairs with the separators
        // dropped, so 1,2,3 gives [1] joined with [2, 3]. If no first element parses, the
        // EmptyList fallback is used.
        Parser consed = consOnto($this$sepBy, many(skipBefore(separator, $this$sepBy)));
        EmptyList empty = EmptyList.INSTANCE;
        return alternative(consed, new Parser<>(empty));
    }

    /**
     * Tries the first parser and, on its error, the remaining ones; an empty list gives a parser
     * that fails with the given error.
     */
    public static final <E, T> Parser<E, T> firstOf(ParseError error, List<Parser<E, T>> parsers) {
        // The error argument is read only when parsers is empty. Otherwise each head's own error
        // is passed down to the next call.
        Parser head = CollectionsKt.firstOrNull(parsers);
        Parser result;
        if (head != null) {
            final class RestOf extends Lambda implements Function1 {
                public RestOf() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    ParseError headError = (ParseError) o;
                    Intrinsics.checkNotNullParameter(headError, "error");
                    // Trace for [a, b] when both fail: a fails with e1, so RestOf builds
                    // firstOf(e1, [b]). Then b fails with e2, giving firstOf(e2, []), whose
                    // ErrorParser carries e2.
                    return firstOf(headError, CollectionsKt.drop((Iterable) parsers, 1));
                }
            }
            RestOf rest = new RestOf();
            OrElseParser orElse = new OrElseParser(head, rest);
            result = new Parser<>((Function2) orElse);
        } else {
            Intrinsics.checkNotNullParameter(error, "error");
            ErrorParser failing = new ErrorParser(error, 1);
            result = new Parser<>((Function2) failing);
        }
        return result;
    }

    /**
     * Uses this parser, or the other one when this one fails.
     */
    public static final <E, T> Parser<E, T> alternative(Parser<E, T> $this$alternative, Parser<E, T> other) {
        Intrinsics.checkNotNullParameter($this$alternative, "<this>");
        Intrinsics.checkNotNullParameter(other, "rparser");
        Parser[] parsers = {$this$alternative, other};
        // The NO_MATCH passed here is never read, because the list always has two parsers.
        return firstOf(ParseErrors.NO_MATCH, ArraysKt.toList(parsers));
    }

    public static final <E, L, R> Parser<E, Pair<L, R>> pair(Parser<E, L> lparser, Parser<E, R> rparser) {
        final class PairConstructor extends FunctionReferenceImpl implements Function2 {
            /**
             * Function reference to the Pair constructor. Its metadata arguments only describe
             * Pair's two-argument constructor.
             */
            public static final PairConstructor INSTANCE = new PairConstructor(2, Pair.class, "<init>",
                    "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);

            @Override
            public final Object invoke(Object o, Object o1) {
                return new Pair<>(o, o1);
            }

            public PairConstructor(int arity, Class owner, String name, String signature, int flags) {
                super(arity, owner, name, signature, flags);
            }
        }
        Intrinsics.checkNotNullParameter(lparser, "lparser");
        Intrinsics.checkNotNullParameter(rparser, "rparser");
        // The result is a Pair of the left and right outputs, such as a key string and its
        // JsonElement.
        return map2(lparser, rparser, PairConstructor.INSTANCE);
    }

    public static final <E, P, T> Parser<E, T> skipBefore(Parser<E, P> $this$skipBefore, Parser<E, T> parser) {
        Intrinsics.checkNotNullParameter($this$skipBefore, "<this>");
        Intrinsics.checkNotNullParameter(parser, "parser");
        final class ReturnParser extends Lambda implements Function1 {
            public ReturnParser() {
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                // Returns the same parser whatever the left output is, so the left result is
                // dropped and only parser's result is kept.
                return parser;
            }
        }
        return $this$skipBefore.flatMap(new ReturnParser());
    }

    public static final Parser chainAll(Parser base, List rest) {
        CharAppender appender = CharAppender.INSTANCE;
        // Folds rest into base from left to right with CharAppender, so base with [p1, p2] becomes
        // map2(map2(base, p1), p2). An empty rest returns base unchanged.
        return !rest.isEmpty() ? chainAll(map2(base, (Parser) CollectionsKt.first(rest), appender), CollectionsKt.drop((Iterable) rest, 1)) : base;
    }

    public static final <E, T, S> Parser<E, T> skipBetween(Parser<E, T> $this$skipBetween, Parser<E, S> sparser) {
        Intrinsics.checkNotNullParameter($this$skipBetween, "<this>");
        Intrinsics.checkNotNullParameter(sparser, "sparser");
        // Parses sparser, then this parser, then sparser again, keeping only the middle result.
        // JsonParserKt uses it with a quote on both sides.
        return bind(skipBefore(sparser, $this$skipBetween), sparser);
    }

    public static final <E, L, R, T> Parser<E, T> map2(Parser<E, L> lparser, Parser<E, R> rparser,
            Function2<? super L, ? super R, ? extends T> transform) {
        Intrinsics.checkNotNullParameter(lparser, "lparser");
        Intrinsics.checkNotNullParameter(rparser, "rparser");
        final class ApplyLeft extends Lambda implements Function1 {
            public ApplyLeft() {
                super(1);
            }

            @Override
            public final Object invoke(Object lvalue) {
                // PartialApply captures transform and the left value, so each right output x
                // becomes transform(left, x).
                PartialApply apply = new PartialApply((Function2) transform, lvalue);
                return rparser.map(apply);
            }
        }
        return lparser.flatMap(new ApplyLeft());
    }

    // the name callers use for map2
    public static final <E, L, R, T> Parser<E, T> zipWith(Parser<E, L> lparser, Parser<E, R> rparser,
            Function2<? super L, ? super R, ? extends T> transform) {
        return map2(lparser, rparser, transform);
    }
}
