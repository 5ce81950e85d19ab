/*
 * Two functions chosen by kind. Kind 0 takes a pair of a token list and an index range, as
 * produced by TemplateParser's span wrapper, and returns a new list with a RangeToken for that
 * range appended. Any other kind returns a layout project's name.
 */
package app.installation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import kotlin.ranges.IntRange;

import com.allevan.lorroren.multiproject.NorriTiaLayoutData;

import java.util.Collection;

public final class ProjectNameMapper implements Function1 {
    public final int kind;

    public ProjectNameMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // Example: ([KeyToken, FlagToken], 3..12) becomes [KeyToken, FlagToken,
                // RangeToken(3..12)]. plus returns a new list and leaves the input unchanged.
                return CollectionsKt.plus((Collection) pair.getFirst(), new TemplateParser.TemplateToken.RangeToken((IntRange) pair.getSecond()));
            default:
                NorriTiaLayoutData.Project project = (NorriTiaLayoutData.Project) obj;
                NorriTiaLayoutData.Companion companion = NorriTiaLayoutData.Companion;
                Intrinsics.checkNotNullParameter(project, "it");
                return project.getName();
        }
    }
}
