package app.parser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class TextParsers
{
  public static final Parser<Character, String> wordList;
  public static final Parser<Character, String> spacing;
  
  static {
    // wordList accepts zero or more whitespace characters and so never fails; spacing needs at
    // least one.
    final Parser<Character, String> whitespace = satisfy(WhitespaceCheck.INSTANCE);
    wordList = ParserCombinatorsKt.many(whitespace).map(JoinList.INSTANCE);
    spacing = joined(whitespace);
  }
  
  /**
   * Upper bounds are exclusive: ':' follows '9', '{' follows 'z' and '[' follows 'Z', so only
   * ASCII digits and letters match.
   */
  public static final boolean isDigit(final char c) {
    return '0' <= c && c < ':';
  }
  
  public static final boolean isLetter(final char c) {
    return ('a' <= c && c < '{') || ('A' <= c && c < '[');
  }
  
  /**
   * One required match followed by any number more, joined into one string; it fails if the first
   * match fails.
   */
  public static final <E> Parser<E, String> joined(final Parser<E, String> parser) {
    return ParserCombinatorsKt.consOnto(parser, ParserCombinatorsKt.many(parser)).map(JoinListSafe.INSTANCE);
  }
  
  public static final Parser<Character, String> literal(final String s) {
    Intrinsics.checkNotNullParameter((Object)s, "model");
    final class LiteralLoader extends Lambda implements Function0 {
      public LiteralLoader() {
        super(0);
      }

      /**
       * The per-character parsers are built only when the lazy parser is first needed. Each one
       * matches one character of the string in order, and foldInto collects the matches into the
       * StringBuilder; an empty string yields an empty result.
       */
      @Override
      public final Object invoke() {
        final Parser builder = new Parser<>(new StringBuilder());
        final Iterable<Character> characters = (Iterable)StringsKt.toList(s);
        final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(characters, 10));
        for (final Character character : characters) {
          final ValuePredicate predicate = new ValuePredicate(character, 1);
          list.add(new Parser((Function2)new TakeWhile(predicate)));
        }
        return ParserCombinatorsKt.chainAll(builder, list);
      }
    }
    return ParserCombinatorsKt.lazy(new LiteralLoader()).map(BuilderToString.INSTANCE);
  }
  
  public static final Parser<Character, String> singleChar(final char c) {
    final class CharEquals extends Lambda implements Function1 {
      public CharEquals() {
        super(1);
      }

      @Override
      public final Object invoke(final Object o) {
        return ((Character)o).charValue() == c;
      }
    }
    return satisfy(new CharEquals());
  }

  public static final Parser<Character, String> satisfy(final Function1<? super Character, Boolean> predicate) {
    return new Parser<>((Function2)new TakeWhile((Function1)predicate)).map(CharToString.INSTANCE);
  }

  /** Matches any single character contained in the given string. */
  public static final Parser<Character, String> anyOf(final String s) {
    final Character[] characters = (Character[])((Collection)StringsKt.toList(s)).toArray(new Character[0]);
    final Object[] models = Arrays.copyOf(characters, characters.length);
    Intrinsics.checkNotNullParameter((Object)models, "models");
    final ArrayList list = new ArrayList<>(models.length);
    for (final Object model : models) {
      final ValuePredicate predicate = new ValuePredicate(model, 1);
      list.add(new Parser((Function2)new TakeWhile(predicate)));
    }
    final Parser[] parsers = (Parser[])list.toArray(new Parser[0]);
    final Parser[] parsersCopy = Arrays.copyOf(parsers, parsers.length);
    Intrinsics.checkNotNullParameter((Object)parsersCopy, "parsers");
    return ParserCombinatorsKt.firstOf(EmptyChoice.INSTANCE, ArraysKt.toList(parsersCopy)).map(CharAsString.INSTANCE);
  }

  /** Falls back to an empty string when the parser does not match. */
  public static final <E> Parser<E, String> optional(final Parser<E, String> parser) {
    return ParserCombinatorsKt.alternative(parser, new Parser<>(""));
  }

  /**
   * Parsing starts at index 0 and succeeds even when input is left unconsumed. A failure becomes a
   * ParseException with its error and index. Every throwable is rethrown unchanged and unwrapped
   * through sneakyThrow.
   */
  public static final <T> T parse(final String string, final Parser<Character, T> parser) {
    try {
      Intrinsics.checkNotNullParameter((Object)string, "string");
      Intrinsics.checkNotNullParameter((Object)parser, "parser");
      final List list = StringsKt.toList(string);
      final Integer start = 0;
      final ParseResult<T> result = parser.parse.invoke(list, start);
      if (result instanceof Success) {
        return (T)((Success)result).output;
      }
      if (result instanceof Failure) {
        throw new ParseException(((Failure)result).error, ((Failure)result).index);
      }
      throw new NoWhenBranchMatchedException();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Runs the parser with any whitespace before and after it skipped. */
  public static final <T> Parser<Character, T> padded(final Parser<Character, T> parser) {
    return ParserCombinatorsKt.skipBetween(parser, wordList);
  }

  /** Runs the parser and then skips any following whitespace. */
  public static <T> Parser<Character, T> token(final Parser<Character, T> parser) {
    Intrinsics.checkNotNullParameter((Object)parser, "parser");
    return ParserCombinatorsKt.bind(parser, wordList);
  }

  /**
   * The unchecked cast lets a checked exception leave parse without being declared; the return
   * type exists only so callers can write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T)thrown;
  }
}
