package bindings;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;
import registry.FactoryDefinition;

/**
 * One shared factory class whose behaviour is picked by variant; each case builds one kind of
 * binding. The build has variant 0 (the cache store); the others are in FragmentDelegateUnusedKinds.
 */
public final class FragmentDelegate implements BindingFactory {
    public final int variant;

    public FragmentDelegate(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object create(Object receiver, Object parameters) {
        switch (this.variant) {
            default: {
                // The checked parameter names tell which bind call each case serves; they change
                // only the message shown if a null is passed.
                Intrinsics.checkNotNullParameter((ComponentContext)receiver, (String)"$this$bindProvider");
                Intrinsics.checkNotNullParameter((FactoryDefinition)parameters, (String)"it");
                return new LocationSource();
            }
        }
    }
}
