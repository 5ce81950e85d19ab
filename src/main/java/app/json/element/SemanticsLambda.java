/*
 * Runs one of several small one-argument bodies chosen by kind. These turn index text into a
 * JsonQuery.Index, test characters, mark Compose semantics as a heading, or leave a serial
 * descriptor builder unchanged.
 */
package app.json.element;

import com.allevan.core.json.JsonQuery;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class SemanticsLambda implements Function1 {
    // selects which lambda body runs
    public final int kind;

    public SemanticsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a) {
        switch (kind) {
            case 0:
                {
                    String index = (String) a;
                    Intrinsics.checkNotNullParameter(index, "it");
                    // Integer.parseInt accepts a leading sign, so "-1" gives Index(-1). Text that
                    // is not a number, or that is beyond int range, throws NumberFormatException.
                    return new JsonQuery.Index(Integer.parseInt(index));
                }
            case 1:
                // True for every character except the double quote.
                return ((Character) a).charValue() != '"';
            case 2:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) a;
                    Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                    SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getHeading();
                    Unit unit = Unit.INSTANCE;
                    // Sets the heading key with the value Unit, which marks the node as a heading.
                    receiver.set(key, unit);
                    return unit;
                }
            case 3:
                // Adds no elements, so the builder stays empty after the null check.
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) a, "<this>");
                return Unit.INSTANCE;
            default:
                {
                    // Does the same as kind 2, so any kind above 3 also marks a heading.
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) a;
                    Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                    SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getHeading();
                    Unit unit = Unit.INSTANCE;
                    receiver.set(key, unit);
                    return unit;
                }
        }
    }
}
