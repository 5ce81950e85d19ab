/*
 * Turns a list of token lists, one inner list per field, into a list of TemplateParser.Placeholder
 * values. It is a Kotlin Function1, so it can be passed wherever a one-argument lambda is
 * expected. Each inner list is scanned once and keeps the last key, subscript text, flag and range
 * it saw. A placeholder is built only when both a key and a range were found, so the result can be
 * shorter than the input but keeps its order.
 */
package app.installation;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

/**
 * Folds the token lists the template parser reads into its placeholders (the template kind of
 * PartsListMapper, which delegates here).
 */
public final class PlaceholderCollector implements Function1 {

    @Override
    public final Object invoke(Object a) {
        // A non-List argument fails this cast with ClassCastException; a null one passes the cast
        // and is rejected by the null check on the next line.
        List list = (List) a;
        Intrinsics.checkNotNullParameter(list, "it");
        Iterable iterable = (Iterable) list;
        TemplateParser.Placeholder.PlaceholderCompanion companion = TemplateParser.Placeholder.Companion;
        // A fresh output list is built on every call, so one call's result is never shared with
        // another.
        ArrayList fields = new ArrayList<>();
        for (List fieldParts : (Iterable<List>) iterable) {
            companion.getClass();
            Intrinsics.checkNotNullParameter(fieldParts, "parts");
            // These locals are reset for each field, so no value carries over from one field to
            // the next; for example tokens [Key k, Range 0..3] give Placeholder(k, null, false,
            // 0..3).
            TemplateParser.Placeholder field = null;
            boolean flag = false;
            LocalStorageKey key = null;
            IntRange range = null;
            String text = null;
            // When a part type repeats, the later value overwrites the earlier one.
            // Text is optional and Flag defaults to false.
            for (TemplateParser.TemplateToken part : (List<TemplateParser.TemplateToken>) fieldParts) {
                if (part instanceof TemplateParser.TemplateToken.KeyToken) {
                    key = ((TemplateParser.TemplateToken.KeyToken) part).key;
                    continue;
                }
                if (part instanceof TemplateParser.TemplateToken.SubscriptToken) {
                    text = ((TemplateParser.TemplateToken.SubscriptToken) part).subscript;
                    continue;
                }
                if (part instanceof TemplateParser.TemplateToken.FlagToken) {
                    flag = ((TemplateParser.TemplateToken.FlagToken) part).enabled;
                    continue;
                }
                // Any token type other than the four handled here throws
                // NoWhenBranchMatchedException and fails the whole call, unlike a missing key or
                // range.
                if (!(part instanceof TemplateParser.TemplateToken.RangeToken)) {
                    throw new NoWhenBranchMatchedException();
                }
                range = ((TemplateParser.TemplateToken.RangeToken) part).range;
            }
            // A field without both a key and a span is dropped silently instead of
            // failing the whole template.
            if (key != null && range != null) {
                field = new TemplateParser.Placeholder(key, text, flag, range);
            }
            if (field != null) {
                fields.add(field);
            }
        }
        return fields;
    }
}
