/*
 * Merger that null-checks its three inputs, then ignores them and always builds a TextStyleBody of
 * type bodyS with an empty list and that type's typeface.
 */
package app.theme;

import functions.Merger;

import app.collections.Intrinsics;

import android.graphics.Typeface;

import com.allevan.lorroren.textstyle.subsystem.TextStyleBody;
import com.allevan.lorroren.textstyle.subsystem.TextStyleBody.TextStyleType;

import java.util.List;

import lists.EmptyList;

public final class TextStyleBodyFactory implements Merger {
    @Override
    public final Object merge(Object existing, Object isExisting, Object generated) {
        List it = (List) existing;
        TextStyleType textStyleType = (TextStyleType) isExisting;
        List list = (List) generated;
        EmptyList list2 = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(it, "<unused var>");
        Intrinsics.checkNotNullParameter(textStyleType, "<unused var>");
        Intrinsics.checkNotNullParameter(list, "<unused var>");
        TextStyleType textStyleType2 = TextStyleType.bodyS;
        // The typeface is read from the type's lazy value and checked for null here, so a missing
        // typeface fails at this point rather than when text is drawn.
        Object value = textStyleType2.typeface.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return new TextStyleBody(textStyleType2, list2, (Typeface) value);
    }
}
