package app.json.element;

import com.allevan.core.json.JsonQuery;

import app.installation.LocalStorageKey;
import app.installation.TemplateParser;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

/**
 * Mapper selected by kind, used to fold parsed token lists into results.
 */
public final class PartsListMapper implements Function1 {
    // selects which lambda body runs
    public final int kind;

    public PartsListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a) {
        switch (this.kind) {
            case 0:
                {
                    List parts = (List) a;
                    Intrinsics.checkNotNullParameter(parts, "it");
                    // Left-folds (separator, query) pairs into nested Chain nodes, so a.b.c
                    // becomes Chain(Chain(a,.,b),.,c). The first pair's separator is ignored, and
                    // an empty list throws from first().
                    JsonQuery headStep = (JsonQuery) ((Pair) CollectionsKt.first(parts)).second;
                    for (Pair<JsonQuery.Step, JsonQuery> rest : (List<Pair<JsonQuery.Step, JsonQuery>>) CollectionsKt.drop((Iterable) parts, 1)) {
                        JsonQuery.Step token = rest.first;
                        JsonQuery step = rest.second;
                        headStep = new JsonQuery.Chain(headStep, token, step);
                    }
                    return headStep;
                }
            case 1:
                {
                    List list = (List) a;
                    Intrinsics.checkNotNullParameter(list, "it");
                    Iterable iterable = (Iterable) list;
                    TemplateParser.Field.Companion companion = TemplateParser.Field.Companion;
                    ArrayList fields = new ArrayList<>();
                    for (List fieldParts : (Iterable<List>) iterable) {
                        companion.getClass();
                        Intrinsics.checkNotNullParameter(fieldParts, "parts");
                        TemplateParser.Field field = null;
                        boolean flag = false;
                        LocalStorageKey key = null;
                        IntRange range = null;
                        String text = null;
                        // When a part type repeats, the later value overwrites the earlier one.
                        // Text is optional and Flag defaults to false.
                        for (TemplateParser.Part part : (List<TemplateParser.Part>) fieldParts) {
                            if (part instanceof TemplateParser.Part.Key) {
                                key = ((TemplateParser.Part.Key) part).value;
                                continue;
                            }
                            if (part instanceof TemplateParser.Part.Text) {
                                text = ((TemplateParser.Part.Text) part).value;
                                continue;
                            }
                            if (part instanceof TemplateParser.Part.Flag) {
                                flag = ((TemplateParser.Part.Flag) part).value;
                                continue;
                            }
                            if (!(part instanceof TemplateParser.Part.Span)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            range = ((TemplateParser.Part.Span) part).value;
                        }
                        // A field without both a key and a span is dropped silently instead of
                        // failing the whole template.
                        if (key != null && range != null) {
                            field = new TemplateParser.Field(key, text, flag, range);
                        }
                        if (field != null) {
                            fields.add(field);
                        }
                    }
                    return fields;
                }
            default:
                Intrinsics.checkNotNullParameter(a, "it");
                return Unit.INSTANCE;
        }
    }
}
