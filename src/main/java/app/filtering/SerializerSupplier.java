package app.filtering;

import kotlin.jvm.internal.Reflection;

import activities2.ActivitiesListFragment;

import analytics.AnalyticsKey;

import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.filtering.FilteringPredicate;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

/**
 * Mode-dispatched supplier of serializers and defaults.
 */
public final class SerializerSupplier implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public SerializerSupplier(int i2) {
        this.mode = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Polymorphic serializer for the three computed result kinds; class keys and
                // serializers must stay in the same order.
                return new ie.f_2<>("com.allevan.lorroren.filtering.FilteringPredicate.FilteringPredicateComputed", Reflection.getOrCreateKotlinClass(FilteringPredicate.FilteringPredicateComputed.class), new Jc.c_2[]{Reflection.getOrCreateKotlinClass(FilteringPredicate.Filter.Result.class), Reflection.getOrCreateKotlinClass(FilteringPredicate.Logic.Result.class), Reflection.getOrCreateKotlinClass(FilteringPredicate.Tag.Result.class)}, new KSerializer[]{FilteringPredicate.Filter.Result.$serializer.INSTANCE, FilteringPredicate.Logic.Result.$serializer.INSTANCE, FilteringPredicate.Tag.Result.$serializer.INSTANCE}, new Annotation[0]);
            case 1:
                // Reached only when no image client was provided to the composition.
                String message = "ImageClient isn't available in this Composition".toString();
                throw new IllegalStateException(message);
            case 2:
                // The key text ends with a space.
                return new AnalyticsKey("LorroRen_TabBar_currentTab ");
            case 3:
                ColorNode.Companion.getClass();
                return ColorNode.Companion.current().surface.primary;
            default:
                return ActivitiesListFragment.createSeparatorLayout();
        }
    }
}
