/*
 * Supplies a value per mode: a serializer object from ie.f_2 for computed filtering predicates, an
 * exception for a missing image client, an analytics key for the current tab bar tab, the current
 * theme's primary surface colour, or a separator layout for the activities list. Modes 4 and above
 * build the separator.
 */
package app.filtering;

import Cc.I_2;
import Cc.J_2;

import activities2.ActivitiesListFragment;

import analytics.AnalyticsKey;

import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.filtering.FilteringPredicate;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

public final class SerializerSupplier implements Bc.a_2 {

    public final int mode;

    public SerializerSupplier(int i2) {
        this.mode = i2;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                J_2 classFactory = I_2.a;
                // The subclass array and the serializer array are index-aligned (Filter, Logic,
                // Tag in both). Reordering one without the other would pair a class with the wrong
                // serializer.
                return new ie.f_2<>("com.allevan.lorroren.filtering.FilteringPredicate.FilteringPredicateComputed", classFactory.b(FilteringPredicate.FilteringPredicateComputed.class), new Jc.c_2[]{classFactory.b(FilteringPredicate.Filter.Result.class), classFactory.b(FilteringPredicate.Logic.Result.class), classFactory.b(FilteringPredicate.Tag.Result.class)}, new KSerializer[]{FilteringPredicate.Filter.Result.$serializer.INSTANCE, FilteringPredicate.Logic.Result.$serializer.INSTANCE, FilteringPredicate.Tag.Result.$serializer.INSTANCE}, new Annotation[0]);
            case 1:
                // Mode 1 never returns a value. Every call throws IllegalStateException with this
                // message.
                String message = "ImageClient isn't available in this Composition".toString();
                throw new IllegalStateException(message);
            case 2:
                return new AnalyticsKey("LorroRen_TabBar_currentTab ");
            case 3:
                ColorNode.Companion.getClass();
                return ColorNode.Companion.current().surface.primary;
            default:
                return ActivitiesListFragment.createSeparatorLayout();
        }
    }
}
