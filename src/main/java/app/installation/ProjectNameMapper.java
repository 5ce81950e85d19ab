package app.installation;

import kotlin.jvm.internal.Intrinsics;

import app.containers.CollectionUtils;

import kotlin.jvm.functions.Function1;

import app.lang.Pair;

import app.ranges.IntRange;

import com.allevan.lorroren.multiproject.NorriTiaData;

import java.util.Collection;

/**
 * Kind 0 appends a RangeToken carrying the matched span to a placeholder's token list; any other
 * kind maps a project to its name.
 */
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
                // The pair holds the parsed tokens and the input range the placeholder covered.
                return CollectionUtils.plus((Collection) pair.v, new TemplateParser.TemplateToken.RangeToken((IntRange) pair.w));
            default:
                NorriTiaData.Project project = (NorriTiaData.Project) obj;
                NorriTiaData.Companion companion = NorriTiaData.Companion;
                Intrinsics.checkNotNullParameter(project, "it");
                return project.name;
        }
    }
}
