/*
 * Static helpers for dependency wiring: declaring a feature binding under a feature key with
 * PROVIDER scope, wrapping one value in a list, and copying whatever an iterable provides into a
 * list.
 */
package app.installation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;




import app.di.container.ComponentScope;

import registry.AutomationHost;

import feature.Feature;

import functions.BindingFactory;






import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServiceHelper {
    public static final void registerFeature(AutomationHost automationHost, FeatureKey featureKey, kotlin.jvm.functions.Function2 bindingFactory) {
        Intrinsics.checkNotNullParameter(automationHost, "<this>");
        Intrinsics.checkNotNullParameter(featureKey, "featureKey");
        // All features are declared against the Feature class, with featureKey and bindingFactory
        // passed alongside.
        automationHost.declare(Reflection.getOrCreateKotlinClass(Feature.class), ComponentScope.PROVIDER, featureKey, bindingFactory);
    }
    public static List singletonList2(Object obj) {
        // Collections.singletonList is immutable; adding to it or removing from it throws
        // UnsupportedOperationException.
        List listSingletonList = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(listSingletonList, "singletonList(...)");
        return listSingletonList;
    }
    /**
     * Every module the provider finds (KibaApplication's feature modules, through the service
     * loader), in the order it gives them.
     */
    public static final List load(Iterable provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        ArrayList modules = new ArrayList();
        // The provider is iterated exactly once, so a single-pass iterable works. The returned
        // list is a new mutable ArrayList, empty when the provider yields nothing.
        for (Object module : provider) {
            modules.add(module);
        }
        return modules;
    }
}
