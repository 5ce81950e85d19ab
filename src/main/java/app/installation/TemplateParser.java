/*
 * Parses template text, one Character at a time, into placeholders. The input is a run of items,
 * each either a braced placeholder or a single plain character. A placeholder yields key, optional
 * subscript and optional flag tokens plus a RangeToken for the span it covers, while a plain
 * character yields an empty list. The resulting lists are mapped through PlaceholderCollector. The
 * top parser is one item followed by many, so at least one item is required.
 */
package app.installation;

import app.parser.Constant;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import functions.BindingFactory;

import app.parser.NotQuote;
import kotlin.jvm.functions.Function1;

import app.parser.ConcatLists;
import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.SpanParser;
import app.parser.StringConcat;
import app.parser.TextParsers;
import app.parser.Unwrap;

import kotlin.ranges.IntRange;

import java.util.List;

public final class TemplateParser {
    /**
     * Built once in the static initializer and shared.
     */
    public static final Parser<Character, List<Placeholder>> parser;

    /**
     * One parsed placeholder: its storage key, a text value, a flag and the index range it covers.
     */
    public static final class Placeholder {
        public static final PlaceholderCompanion Companion = new PlaceholderCompanion();
        public final LocalStorageKey key;
        public final boolean enabled;
        public final IntRange range;
        public final String text;

        public static final class PlaceholderCompanion {
        }

        public Placeholder(LocalStorageKey localStorageKey, String str, boolean z, IntRange intRange) {
            this.key = localStorageKey;
            this.text = str;
            this.enabled = z;
            this.range = intRange;
        }
    }

    /**
     * Intermediate tokens produced while parsing a placeholder; each subclass carries one piece of
     * it.
     */
    public static abstract class TemplateToken {

        public static final class SubscriptToken extends TemplateToken {
            public final String subscript;

            public SubscriptToken(String str) {
                Intrinsics.checkNotNullParameter(str, "subscript");
                this.subscript = str;
            }
        }

        public static final class KeyToken extends TemplateToken {
            public final LocalStorageKey key;

            public KeyToken(String str) {
                Intrinsics.checkNotNullParameter(str, "key");
                this.key = new LocalStorageKey(str);
            }
        }

        public static final class FlagToken extends TemplateToken {
            public final boolean enabled;

            public FlagToken(boolean z) {
                this.enabled = z;
            }

            /**
             * Same as FlagToken(true).
             */
            public FlagToken() {
                this(true);
            }
        }

        public static final class RangeToken extends TemplateToken {
            public final IntRange range;

            public RangeToken(IntRange intRange) {
                Intrinsics.checkNotNullParameter(intRange, "range");
                this.range = intRange;
            }
        }
    }
    
    public TemplateParser() {
    }
    
    // Grammar: plain characters, or placeholders of the form {key['subscript']?...} where the
    // key is a chain of "/"-separated segments and an optional "=" or "/" tail is skipped
    static {
        IdentifierCheck identifierCheck = IdentifierCheck.INSTANCE;
        NumericCheck numericCheck = NumericCheck.INSTANCE;
        // A key segment joins characters that are identifier characters or digits, for example
        // "user_name-2".
        Parser segment = TextParsers.joined(TextParsers.satisfy((Function1) c -> (Boolean) identifierCheck.invoke(c) || (Boolean) numericCheck.invoke(c)));
        Parser percent = TextParsers.literal("%");
        Parser at = TextParsers.literal("@");
        Parser tilde = TextParsers.literal("~");
        // The first part of a key is tried as a segment, then "%", then "@", then "~", in that
        // order.
        Parser root = ParserCombinatorsKt.alternative(
                ParserCombinatorsKt.alternative(ParserCombinatorsKt.alternative(segment, percent), at), tilde);

        Parser slash = TextParsers.literal("/");
        StringConcat stringConcat = StringConcat.INSTANCE;
        // Example: "user/email" reads the root "user" and then "/email"; the pieces are
        // concatenated back to "user/email" and turned into a KeyToken.
        Parser keyToken = ParserCombinatorsKt.zipWith(root,
                TextParsers.joined(ParserCombinatorsKt.zipWith(slash, segment, stringConcat)), stringConcat)
                .map(KeyTokenFactory.INSTANCE);

        // Subscript text is either single-quoted, where ' may not appear inside, or double-quoted,
        // where the characters must pass NotQuote.
        Parser quoted = ParserCombinatorsKt.alternative(
                ParserCombinatorsKt.skipBetween(TextParsers.joined(TextParsers.satisfy((Function1) c -> (Character) c != '\'')), TextParsers.singleChar('\'')),
                ParserCombinatorsKt.skipBetween(TextParsers.joined(TextParsers.satisfy(NotQuote.INSTANCE)), TextParsers.singleChar('"')));
        Parser subscriptToken = ParserCombinatorsKt.bind(
                ParserCombinatorsKt.skipBefore(TextParsers.singleChar('['), quoted), TextParsers.singleChar(']'))
                .map(SubscriptTokenFactory.INSTANCE);

        Parser question = TextParsers.literal("?");
        TemplateToken.FlagToken flagToken = new TemplateToken.FlagToken(true);
        // Every "?" maps to this one shared FlagToken(true) instance.
        Parser flagToken2 = question.map(new Constant(flagToken));

        Parser textChar = TextParsers.satisfy(new OnboardingDecoder(0));
        EmptyList emptyList = EmptyList.INSTANCE;
        // Plain text: OnboardingDecoder(0) accepts any character, and each one contributes an
        // empty token list.
        Parser charParser = textChar.map(new Constant(emptyList));

        Unwrap unwrap = Unwrap.INSTANCE;
        Parser keyTokenWrapper = keyToken.map(unwrap);
        // The subscript is optional; without one, an empty list is used so the concatenation still
        // works.
        Parser alternativeParser = ParserCombinatorsKt.alternative(subscriptToken.map(unwrap), new Parser<>(emptyList));

        ConcatLists concatLists = ConcatLists.INSTANCE;
        // Token order within a placeholder is key, then subscript, then flag. For example,
        // {user/email['home']?} gives [KeyToken(user/email), SubscriptToken(home),
        // FlagToken(true)].
        Parser bindWithOptional = ParserCombinatorsKt.bind(
                ParserCombinatorsKt.zipWith(
                        ParserCombinatorsKt.zipWith(keyTokenWrapper, alternativeParser, concatLists),
                        ParserCombinatorsKt.alternative(flagToken2.map(unwrap), new Parser<>(emptyList)),
                        concatLists),
                TextParsers.optional(ParserCombinatorsKt.skipBefore(TextParsers.wordList, TextParsers.anyOf("=/"))));

        Parser open = TextParsers.singleChar('{');
        Parser close = TextParsers.singleChar('}');
        // The braces are consumed but contribute no tokens.
        Parser bound = ParserCombinatorsKt.bind(ParserCombinatorsKt.skipBefore(open, bindWithOptional), close);

        // The placeholder branch is listed before plain text. The span wrapper pairs the
        // placeholder's tokens with the range it consumed, and ProjectNameMapper(0) appends a
        // RangeToken for that range.
        Parser alternativeToken = ParserCombinatorsKt.alternative(
                new Parser<>((kotlin.jvm.functions.Function2) new SpanParser(bound)).map(new ProjectNameMapper(0)), charParser);

        // One item, then zero or more.
        parser = ParserCombinatorsKt.consOnto(alternativeToken, ParserCombinatorsKt.many(alternativeToken))
                .map(new PlaceholderCollector());
    }

}
