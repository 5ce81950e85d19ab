/*
 * Runs one of several actions, chosen by type, on a receiver given at construction, with invoke's
 * argument as the input. Type 1 hands a string to the inbox fragment's input handler. Type 2 calls
 * a stored click listener with the clicked view. Type 3 fills a sealed serializer's descriptor
 * builder. Every other type, 0 included, does nothing and returns null. Each branch casts the
 * receiver and the argument to what its action needs, so a receiver of another class throws
 * ClassCastException.
 */
package filterselector;

import app.itemlist.InboxFragment;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import primitives.PrimitiveDescriptor;
import primitives.StringSerializer2;
import collect.EmptyItems;
import descriptors.DescriptorBuilder;
import descriptors.Kind;
import descriptors.SerialDescriptors;
import serializers.SealedSerializer;
import unnamed.MultiActionLambda;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// The kinds R8 merged into SafeClickCallback that nothing in the tree constructs yet (the inbox's
// input, the close button's click, a sealed serializer's descriptor); moved here, out of the
// build, until their owners come in. SafeClickCallback keeps the filter selector's Clear tap and
// the onSafeClick wrapper that ui2.ViewExtensionsKt builds.
final class SafeClickCallbackUnusedKinds {
    /**
     * Fixed at construction; it alone decides which branch invoke takes.
     */
    final int type;
    /**
     * Its class depends on type: an inbox fragment, a click listener or a sealed serializer.
     */
    final Object receiver;

    SafeClickCallbackUnusedKinds(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    Object invoke(final Object o) {
        switch (type) {
            case 1: {
                // Any value handleInput returns is passed back unchanged to the caller.
                return InboxFragment.handleInput((InboxFragment) this.receiver, (String) o);
            }
            case 2: {
                final View view = (View) o;
                final int style = NavigateCloseButton.DEFAULT_STYLE;
                final View.OnClickListener onClickListener = (View.OnClickListener) this.receiver;
                // Both checks throw before the listener runs, so a null listener or view never
                // reaches onClick.
                Intrinsics.checkNotNullParameter(onClickListener, "$onClick");
                Intrinsics.checkNotNullParameter(view, "it");
                onClickListener.onClick(view);
                return Unit.INSTANCE;
            }
            case 3: {
                final DescriptorBuilder builder = (DescriptorBuilder) o;
                final SealedSerializer serializer = (SealedSerializer) this.receiver;
                Intrinsics.checkNotNullParameter(serializer, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                final PrimitiveDescriptor descriptor = StringSerializer2.descriptor;
                final EmptyItems empty = EmptyItems.INSTANCE;
                // The sealed descriptor has exactly two required elements, "type" as a string
                // followed by a contextual "value"; serialized data depends on this order.
                builder.element("type", descriptor, empty, false);
                // The contextual descriptor is named after the base class's simple name, so a base
                // class Shape gives "kotlinx.serialization.Sealed<Shape>"; it is built with no
                // type parameter descriptors.
                builder.element("value",
                        SerialDescriptors.build("kotlinx.serialization.Sealed<" + serializer.baseClass.getSimpleName() + ">", Kind.Contextual.INSTANCE,
                        new SerialDescriptor[0], new MultiActionLambda(serializer, 3)), empty, false);
                final List annotations = serializer.annotations;
                Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                // The serializer's annotations replace the builder's list instead of being added
                // to it.
                builder.annotations = annotations;
                return Unit.INSTANCE;
            }
        }
        // Reached for every type that has no case.
        return null;
    }
}
