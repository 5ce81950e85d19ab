package app.parser;

import java.util.List;

import app.common.ErrorParser;

public final class ParserCombinatorsKt {

    /**
     * Runs this parser and then fparser, keeping the result of this parser.
     */
    public static final <E, T, F> Parser<E, T> bind(Parser<E, T> $this$bind, Parser<E, F> fparser) {
        Cc.n_2.e(fparser, "fparser");
        // The left value is kept by mapping fparser's result to a constant.
        final class KeepLeft extends Cc.p_2 implements Bc.l_2 {
            public KeepLeft() {
                super(1);
            }

            @Override
            public final Object f(Object lvalue) {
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
        Cc.n_2.e($this$consOnto, "<this>");
        // The element's result is unwrapped before ConcatLists joins it with the rest of the list.
        return map2($this$consOnto.map(Unwrap.INSTANCE), rparser, ConcatLists.INSTANCE);
    }

    public static final <E, T, N> Parser<E, N> map(Parser<E, T> $this$map, Bc.l_2<? super T, ? extends N> transform) {
        Cc.n_2.e($this$map, "<this>");
        return $this$map.map(transform);
    }

    /**
     * The supplier is called on every parse, not once, so a recursive grammar such as many can
     * refer to itself.
     */
    public static final <E, T> Parser<E, T> lazy(Bc.a_2<Parser<E, T>> lazyParser) {
        final class LazyParse extends Cc.p_2 implements Bc.p_2 {
            public LazyParse() {
                super(2);
            }

            // The parser is obtained only when parsing, which allows recursive definitions.
            @Override
            public final Object p(Object o, Object o1) {
                List list = (List) o;
                int start = ((Number) o1).intValue();
                Cc.n_2.e(list, "list");
                return (ParseResult) lazyParser.a().parse.p(list, start);
            }
        }
        return new Parser<>((Bc.p_2) new LazyParse());
    }

    public static final <E, T> Parser<E, List<T>> many(Parser<E, T> $this$many) {
        Cc.n_2.e($this$many, "parser");
        final class ManyLoader extends Cc.p_2 implements Bc.a_2 {
            public ManyLoader() {
                super(0);
            }

            @Override
            public final Object a() {
                Parser<E, T> parser = $this$many;
                // This builds the recursion "one element then many, or the empty list". Calling
                // many directly here would recurse forever, which is why it sits inside lazy.
                Parser consed = consOnto(parser, many(parser));
                pc.x empty = pc.x.v;
                // The empty-list branch always succeeds. Once the elements run out, many therefore
                // ends with a success and never fails.
                return alternative(consed, new Parser<>(empty));
            }
        }
        return lazy(new ManyLoader());
    }

    /**
     * Matches zero or more items with a separator between them. Each separator is dropped and a
     * trailing separator is not consumed.
     */
    public static final <E, T, S> Parser<E, List<T>> sepBy(Parser<E, T> $this$sepBy, Parser<E, S> separator) {
        Cc.n_2.e(separator, "separator");
        // After the first item, every further item must follow a separator.
        Parser consed = consOnto($this$sepBy, many(skipBefore(separator, $this$sepBy)));
        pc.x empty = pc.x.v;
        // When no first item matches, the result is an empty list.
        return alternative(consed, new Parser<>(empty));
    }

    /**
     * Tries the first parser and, on its error, the remaining ones; an empty list gives a parser
     * that fails with the given error.
     */
    public static final <E, T> Parser<E, T> firstOf(ParseError error, List<Parser<E, T>> parsers) {
        Parser head = pc.v_2.N(parsers);
        Parser result;
        if (head != null) {
            final class RestOf extends Cc.p_2 implements Bc.l_2 {
                public RestOf() {
                    super(1);
                }

                @Override
                public final Object f(Object o) {
                    ParseError headError = (ParseError) o;
                    Cc.n_2.e(headError, "error");
                    // The head's error is passed on, so a failure of the last parser reports that
                    // parser's error, not the original one.
                    return firstOf(headError, pc.v_2.G((Iterable) parsers, 1));
                }
            }
            RestOf rest = new RestOf();
            OrElseParser orElse = new OrElseParser(head, rest);
            result = new Parser<>((Bc.p_2) orElse);
        } else {
            Cc.n_2.e(error, "error");
            // The base case of the recursion fails with the error given, or with the last parser's
            // error.
            ErrorParser failing = new ErrorParser(error, 1);
            result = new Parser<>((Bc.p_2) failing);
        }
        return result;
    }

    /**
     * Uses this parser, or the other one when this one fails.
     */
    public static final <E, T> Parser<E, T> alternative(Parser<E, T> $this$alternative, Parser<E, T> other) {
        Cc.n_2.e($this$alternative, "<this>");
        Cc.n_2.e(other, "rparser");
        Parser[] parsers = {$this$alternative, other};
        // Parsers are tried left to right. The first success wins.
        return firstOf(ParseErrors.NO_MATCH, pc.m_2.T(parsers));
    }

    public static final <E, L, R> Parser<E, oc.n_2<L, R>> pair(Parser<E, L> lparser, Parser<E, R> rparser) {
        final class PairConstructor extends Cc.l_2 implements Bc.p_2 {
            public static final PairConstructor INSTANCE = new PairConstructor(2, oc.n_2.class, "<init>",
                    "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);

            @Override
            public final Object p(Object o, Object o1) {
                return new oc.n_2<>(o, o1);
            }

            public PairConstructor(int arity, Class owner, String name, String signature, int flags) {
                super(arity, owner, name, signature, flags);
            }
        }
        Cc.n_2.e(lparser, "lparser");
        Cc.n_2.e(rparser, "rparser");
        return map2(lparser, rparser, PairConstructor.INSTANCE);
    }

    /**
     * Runs this parser, throws its result away, then runs parser.
     */
    public static final <E, P, T> Parser<E, T> skipBefore(Parser<E, P> $this$skipBefore, Parser<E, T> parser) {
        Cc.n_2.e($this$skipBefore, "<this>");
        Cc.n_2.e(parser, "parser");
        final class ReturnParser extends Cc.p_2 implements Bc.l_2 {
            public ReturnParser() {
                super(1);
            }

            @Override
            public final Object f(Object it) {
                return parser;
            }
        }
        return $this$skipBefore.flatMap(new ReturnParser());
    }

    /**
     * Folds rest onto base from the left with CharAppender, one parser at a time. An empty rest
     * returns base unchanged.
     */
    public static final Parser chainAll(Parser base, List rest) {
        CharAppender appender = CharAppender.INSTANCE;
        return !rest.isEmpty() ? chainAll(map2(base, (Parser) pc.v_2.L(rest), appender), pc.v_2.G((Iterable) rest, 1)) : base;
    }

    public static final <E, T, S> Parser<E, T> skipBetween(Parser<E, T> $this$skipBetween, Parser<E, S> sparser) {
        Cc.n_2.e($this$skipBetween, "<this>");
        Cc.n_2.e(sparser, "sparser");
        // sparser must match on both sides. Only the middle result is kept.
        return bind(skipBefore(sparser, $this$skipBetween), sparser);
    }

    /**
     * Runs lparser and then rparser, combining both results with transform. If either fails, the
     * combined parser fails.
     */
    public static final <E, L, R, T> Parser<E, T> map2(Parser<E, L> lparser, Parser<E, R> rparser,
            Bc.p_2<? super L, ? super R, ? extends T> transform) {
        Cc.n_2.e(lparser, "lparser");
        Cc.n_2.e(rparser, "rparser");
        final class ApplyLeft extends Cc.p_2 implements Bc.l_2 {
            public ApplyLeft() {
                super(1);
            }

            @Override
            public final Object f(Object lvalue) {
                PartialApply apply = new PartialApply((Bc.p_2) transform, lvalue);
                return rparser.map(apply);
            }
        }
        return lparser.flatMap(new ApplyLeft());
    }
}
