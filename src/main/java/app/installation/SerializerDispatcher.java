/*
 * Supplies values on demand for several callers, with kind selecting the computation and owner
 * cast to the type that case expects. Cases give the current content version as text or
 * "unavailable", a fixed integer per text style ordinal, the "title" color resolved from the
 * default theme, and the child serializers of a descriptor's generated serializer or a fallback
 * array.
 */
package app.installation;

import app.content3.ContentRepository;
import app.di.AppComponent;
import app.lorroren.ColorResolver;
import app.scope.Resolver;
import app.theme.Theme;
import com.allevan.core.content.manager.Content;
import com.allevan.event.scheduleItem.ui.timeline.TimelineViewHolder;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.textstyle.subsystem.TextStyles.TextStyle;
import kotlinx.serialization.KSerializer;
import me.f0_2;
import me.g0_2;

public final class SerializerDispatcher implements Bc.a_2 {
    public final int kind;
    public final Object owner;

    /**
     * kind is not range-checked; any value other than 0 to 2 runs the default case.
     */
    public SerializerDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // four lambdas share this class; kind selects the one to run
    @Override
    public final Object a() {
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                FragmentDelegate delegate = (FragmentDelegate) owner;
                Cc.n_2.e(delegate, "this$0");
                // Uses the repository's current content; a null result falls through to
                // "unavailable".
                Content current = ((ContentRepository) Resolver.resolve(delegate.repositoryKey, new Object[0])).getCurrent();
                if (current != null) {
                    // A version of 12 becomes the text "12".
                    String version = Integer.valueOf(current.version).toString();
                    if (version != null) {
                        return version;
                    }
                }
                return "unavailable";
            }
            case 1: {
                TextStyle textStyle = (TextStyle) owner;
                Cc.n_2.e(textStyle, "this$0");
                // Maps each ordinal 0 to 17 to its own fixed integer; reordering TextStyle
                // constants changes the mapping, and any larger ordinal throws.
                switch (textStyle.ordinal()) {
                    case 0:
                        return 2131821098;
                    case 1:
                        return 2131821102;
                    case 2:
                        return 2131821099;
                    case 3:
                        return 2131821100;
                    case 4:
                        return 2131821101;
                    case 5:
                        return 2131821103;
                    case 6:
                        return 2131821095;
                    case 7:
                        return 2131821096;
                    case 8:
                        return 2131821097;
                    case 9:
                        return 2131821089;
                    case 10:
                        return 2131821086;
                    case 11:
                        return 2131821087;
                    case 12:
                        return 2131821088;
                    case 13:
                        return 2131821090;
                    case 14:
                        return 2131821091;
                    case 15:
                        return 2131821092;
                    case 16:
                        return 2131821093;
                    case 17:
                        return 2131821094;
                    default:
                        throw new oc.l_2();
                }
            }
            case 2: {
                Cc.n_2.e((TimelineViewHolder) owner, "this$0");
                ColorNode colorNode = Theme.defaults.colors.root;
                colorNode.getClass();
                // Resolves the "title" path under the default theme's color root against the
                // component context, with the default color root's parent as the third argument.
                return ColorResolver.resolveColor(AppComponent.getComponentContext(), colorNode.buildPath("title"), ColorNode.Companion.defaultColors().root.parent);
            }
            default: {
                f0_2 descriptor = (f0_2) owner;
                Cc.n_2.e(descriptor, "this$0");
                me.C_2 generatedSerializer = descriptor.b;
                KSerializer[] serializers;
                // Returns the generated serializer's childSerializers when descriptor.b exists and
                // gives a non-null array.
                if (generatedSerializer != null) {
                    serializers = generatedSerializer.childSerializers();
                    if (serializers != null) {
                        return serializers;
                    }
                }
                // Otherwise falls back to the static g0_2.a array.
                serializers = g0_2.a;
                return serializers;
            }
        }
    }
}
