/*
 * Adapts ThemeOwner's textStyles.merge to a three-argument Merger. It takes a list of levels, a
 * StyleSource.Fallback and a list of override StyleSources, and forwards them with the overrides
 * converted to an array.
 */
package app.theme;

import app.collections.Intrinsics;

import com.allevan.lorroren.textstyle.subsystem.StyleSource;

import functions.Merger;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class TextStyleMerger implements Merger {
    public final ThemeOwner owner;

    public TextStyleMerger(ThemeOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object merge(Object levelsArg, Object fallbackArg, Object overridesArg) {
        // Each argument is cast to its expected type, so a wrong type fails here with
        // ClassCastException.
        List levels = (List)levelsArg;
        StyleSource.Fallback fallback = (StyleSource.Fallback)fallbackArg;
        List overrides = (List)overridesArg;
        ThemeOwner owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(levels, "levels");
        Intrinsics.checkNotNullParameter(fallback, "fallback");
        Intrinsics.checkNotNullParameter(overrides, "overrides");
        // Overrides keep their list order in the array. The array is then copied again at the same
        // length, and merge receives that copy rather than the first array.
        StyleSource[] overrideArray = (StyleSource[]) ((Collection) overrides).toArray(new StyleSource[0]);
        StyleSource[] overrideCopy = Arrays.copyOf(overrideArray, overrideArray.length);
        return owner.textStyles.merge(levels, fallback, overrideCopy);
    }
}
