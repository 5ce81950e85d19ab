/*
 * Formats one annotation map entry as key=value, printing an array's contents instead of its
 * identity string. DeferredFactory uses the shared instance when it builds an annotation's text.
 */
package reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.Map;

public final class EntryFormatter implements Function1 {
    public static final EntryFormatter instance = new EntryFormatter();

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        String arrays;
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        // The key must be a String, or the cast throws ClassCastException.
        String str = (String) entry.getKey();
        Object value = entry.getValue();
        // Each primitive array type needs its own Arrays.toString overload, so the types are
        // checked one by one. An int[] holding 1 and 2 under key ids yields ids=[1, 2].
        if (value instanceof boolean[]) {
            arrays = Arrays.toString((boolean[]) value);
            Intrinsics.checkNotNullExpressionValue(arrays, "toString(...)");
        } else if (value instanceof char[]) {
            arrays = Arrays.toString((char[]) value);
            Intrinsics.checkNotNullExpressionValue(arrays, "toString(...)");
        } else if (value instanceof byte[]) {
            arrays = Arrays.toString((byte[]) value);
            Intrinsics.checkNotNullExpressionValue(arrays, "toString(...)");
        } else if (value instanceof short[]) {
            arrays = Arrays.toString((short[]) value);
            Intrinsics.checkNotNullExpressionValue(arrays, "toString(...)");
        } else if (value instanceof int[]) {
            arrays = Arrays.toString((int[]) value);
            Intrinsics.checkNotNullExpressionValue(arrays, "toString(...)");
        } else if (value instanceof float[]) {
            arrays = Arrays.toString((float[]) value);
            Intrinsics.checkNotNullExpressionValue(arrays, "toString(...)");
        } else if (value instanceof long[]) {
            arrays = Arrays.toString((long[]) value);
            Intrinsics.checkNotNullExpressionValue(arrays, "toString(...)");
        } else if (value instanceof double[]) {
            arrays = Arrays.toString((double[]) value);
            Intrinsics.checkNotNullExpressionValue(arrays, "toString(...)");
        } else if (value instanceof Object[]) {
            // Object arrays are printed one level deep; a nested array inside one still shows as
            // its identity string.
            arrays = Arrays.toString((Object[]) value);
            Intrinsics.checkNotNullExpressionValue(arrays, "toString(...)");
        } else {
            // Any other value uses its own toString; a null value throws NullPointerException
            // here.
            arrays = value.toString();
        }
        return str + "=" + arrays;
    }
}
