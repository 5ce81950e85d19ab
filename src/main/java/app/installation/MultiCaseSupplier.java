/*
 * Supplies a value on demand for several unrelated callers, choosing the computation by the kind
 * fixed at construction and reading whatever object was stored as owner. Each case casts owner to
 * the type it expects, so owner and kind must match or a ClassCastException follows. Cases produce
 * a content key or "up-to-date", a Roboto-fallback typeface per text style, a fragment's view
 * state, a call on a captured awaitIsAttached object, a list view model, a subtitle text style
 * value and a descriptor list from type-parameter serializers.
 */
package app.installation;

import android.graphics.Typeface;
import app.content3.ContentRepository;
import app.interests2.InterestsFragment;
import app.list.ListFragment;
import app.scope.Resolver;
import app.state.ViewState;
import app.typography.Typography;
import com.allevan.core.content.manager.Content;
import com.allevan.event.scheduleItem.ui.timeline.TimelineViewHolder;
import com.allevan.lorroren.textstyle.subsystem.TextStyleSet;
import com.allevan.lorroren.textstyle.subsystem.TextStyles.TextStyle;
import java.util.ArrayList;
import kotlinx.serialization.KSerializer;
import me.e0_2;
import me.f0_2;

public final class MultiCaseSupplier implements Bc.a_2 {
    public final int kind;
    public final Object owner;

    /**
     * kind is not range-checked; any value other than 0 to 5 runs the default case.
     */
    public MultiCaseSupplier(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // seven lambdas share this class; kind selects the one to run
    @Override
    public final Object a() {
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                FragmentDelegate delegate = (FragmentDelegate) owner;
                Cc.n_2.e(delegate, "this$0");
                // Resolves the repository each time this supplier runs and asks it for its latest
                // content.
                Content latest = ((ContentRepository) Resolver.resolve(delegate.repositoryKey, new Object[0])).getLatest();
                if (latest != null) {
                    String buildKey = ContentKeys.buildKey(latest);
                    if (buildKey != null) {
                        return buildKey;
                    }
                }
                // Reached when the repository has no latest content, since buildKey as shown
                // always returns a string.
                return "up-to-date";
            }
            case 1: {
                TextStyle textStyle = (TextStyle) owner;
                Cc.n_2.e(textStyle, "this$0");
                // Chooses by enum ordinal, so reordering TextStyle constants changes each style's
                // weight: ordinals 0 to 6 and 14 get 700, 7, 8, 15 and 16 get 600, 11 gets 500,
                // and 9, 10, 12, 13 and 17 get 400.
                switch (textStyle.ordinal()) {
                    case 0:
                        // Every branch builds a new Typeface with the roboto fallback; only the
                        // weight differs between branches.
                        return new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                    case 1:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                    case 2:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                    case 3:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                    case 4:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                    case 5:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                    case 6:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                    case 7:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(600).build();
                    case 8:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(600).build();
                    case 9:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(400).build();
                    case 10:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(400).build();
                    case 11:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(500).build();
                    case 12:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(400).build();
                    case 13:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(400).build();
                    case 14:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(700).build();
                    case 15:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(600).build();
                    case 16:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(600).build();
                    case 17:
                        return new Typeface.Builder("").setFallback("roboto").setWeight(400).build();
                    // Any ordinal past 17 ends here and throws.
                    default:
                        throw new oc.l_2();
                }
            }
            case 2: {
                Jc.k_2<Object>[] properties = InterestsFragment.delegatedProperties;
                InterestsFragment fragment = (InterestsFragment) owner;
                Cc.n_2.e(fragment, "this$0");
                // Reads the fragment's current sideEffect value; the cast fails if it holds
                // something other than a ViewState.
                return (ViewState) fragment.sideEffect.getValue();
            }
            case 3: {
                Xd.p_2 awaitIsAttached = (Xd.p_2) owner;
                Cc.n_2.e(awaitIsAttached, "$awaitIsAttached");
                // Passes TRUE to the captured awaitIsAttached object; the value returned is the
                // same constant on every call.
                awaitIsAttached.e0(Boolean.TRUE);
                return oc.E_2.a;
            }
            case 4:
                // Hands the fragment to the static getViewModel accessor on ListFragment.
                return ListFragment.getViewModel((ListFragment) owner);
            case 5: {
                // The view holder is not used past this call; the value comes from the global
                // default typography.
                Cc.n_2.e((TimelineViewHolder) owner, "this$0");
                TextStyleSet textStyleSet = Typography.defaults.textStyles.set;
                textStyleSet.getClass();
                // Looks up "subtitle" in the default style set, giving TextStyle.bodyS as the
                // second argument, and returns that entry's value.
                return textStyleSet.get("subtitle", TextStyle.bodyS).value;
            }
            default: {
                f0_2 descriptor = (f0_2) owner;
                Cc.n_2.e(descriptor, "this$0");
                ArrayList arrayList = null;
                // When descriptor.b is null or yields no serializers, arrayList stays null and
                // that null is what e0_2.b receives.
                KSerializer[] typeParametersSerializers = descriptor.b != null ? descriptor.b.typeParametersSerializers() : null;
                if (typeParametersSerializers != null) {
                    // Sized to the serializer count; each element is that serializer's descriptor,
                    // in the same order.
                    arrayList = new ArrayList(typeParametersSerializers.length);
                    for (KSerializer kSerializer : typeParametersSerializers) {
                        arrayList.add(kSerializer.getDescriptor());
                    }
                }
                return e0_2.b(arrayList);
            }
        }
    }
}
