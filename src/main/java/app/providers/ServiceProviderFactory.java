/*
 * Produces one of ten values chosen by the index fixed at construction, computing it again on each
 * call to a(). Some branches create objects from the app component, some build serialization
 * descriptors for enums and for the Badge class hierarchy, and the rest read colours or convert a
 * size. One branch always throws instead of returning.
 */
package app.providers;

import Bc.a_2;

import Cc.I_2;
import Cc.J_2;

import Jc.c_2;
import Jc.k_2;

import Xd.F_2;

import app.ui.binding.ViewUtils;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.color.ColorPalette;
import com.allevan.lorroren.color.DefaultColors;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.pelvalia.badges.data.Badge;

import component.ComponentContext;

import core.AppComponent;

import dispatch.ActionDispatcher;

import factory.FactoryDefinition;

import ie.f_2;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlinx.serialization.KSerializer;

import oc.E_2;

import app.tabbar2.TabBarFragment;

import app.translation.TextTranslator;

public final class ServiceProviderFactory implements a_2 {

    /**
     * Selects the branch taken in a(); it is final, so one instance always produces the same kind
     * of value.
     */
    public final int index;

    public ServiceProviderFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object a() {
        // Cases 0 and 7 give the same result, a new dispatcher built from the app component on
        // each call; any index outside 0 to 8, negative ones included, takes the default branch.
        switch (this.index) {
            case 0:
                return ActionDispatcher.create(AppComponent.get());
            case 1:
                return F_2.g("com.allevan.lorroren.filtering.FilteringHandler.Mode", FilteringHandler.Mode.values());
            case 2:
                // Resolves TextTranslator through the component context with an empty argument
                // list, since copying an empty array yields another empty array.
                return (TextTranslator) e0_2.g(((ComponentContext) AppComponent.get()).resolve(I_2.a.b(TextTranslator.class), E_2.a, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
            case 3:
                k_2<Object>[] tabBarDelegates = TabBarFragment.delegates;
                return ColorPalette.instance.defaultPalette();
            case 4:
                // Index 4 never returns; every call throws, so whoever reaches this provider gets
                // the exception.
                throw new IllegalStateException("LocalizationService isn't available in this Composition".toString());
            case 5:
                J_2 factory = I_2.a;
                // The two concrete Badge classes and their serializers are given in matching
                // order, EarnedBadge first and UnearnedBadge second; reordering one array without
                // the other pairs a class with another class's serializer.
                return new f_2<>("com.allevan.pelvalia.badges.data.Badge", factory.b(Badge.class), new c_2[]{factory.b(Badge.EarnedBadge.class), factory.b(Badge.UnearnedBadge.class)}, new KSerializer[]{Badge.EarnedBadge.$serializer.INSTANCE, Badge.UnearnedBadge.$serializer.INSTANCE}, new Annotation[0]);
            case 6:
                // Converts 2 through ViewUtils.dpToPx, so the result follows whatever that
                // conversion returns at call time.
                return ViewUtils.dpToPx(2);
            case 7:
                return ActionDispatcher.create(AppComponent.get());
            case 8:
                // Passes two names and two null annotation entries together with Style.values(),
                // one entry of each array per position.
                return F_2.f("com.allevan.lorroren.color.DefaultColors.StatusBar.Style", DefaultColors.StatusBar.Style.values(), new String[]{"light", "dark"}, new Annotation[][]{null, null});
            default:
                ColorNode.Companion.getClass();
                // Falls back to the colour of the root node of the companion's default colours.
                return ColorNode.Companion.defaultColors().root.color;
        }
    }
}
