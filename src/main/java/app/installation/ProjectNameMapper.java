package app.installation;

import app.collections.Intrinsics;

import app.containers.CollectionUtils;

import app.functions.OneArgFunction;

import app.lang.Pair;

import app.ranges.IntRange;

import com.allevan.lorroren.multiproject.NorriTiaData;

import java.util.Collection;

/**
 * Kind 0 appends a RangeToken carrying the matched span to a placeholder's token list; any other
 * kind maps a project to its name.
 */
public final class ProjectNameMapper implements OneArgFunction {
    public final int kind;

    public ProjectNameMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) obj;
                Intrinsics.e(pair, "it");
                // The pair holds the parsed tokens and the input range the placeholder covered.
                return CollectionUtils.plus((Collection) pair.v, new TemplateParser.TemplateToken.RangeToken((IntRange) pair.w));
            default:
                NorriTiaData.Project project = (NorriTiaData.Project) obj;
                NorriTiaData.Companion companion = NorriTiaData.Companion;
                Intrinsics.e(project, "it");
                return project.name;
        }
    }
}
