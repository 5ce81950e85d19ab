/*
 * Produces one of two values on demand, chosen by order: an annotation's text form or a built-ins
 * customizer. The meaning of receiver and argument depends on that order, and a mismatched pair
 * fails with a ClassCastException when get runs.
 */
package reflection;

import builtins.BuiltIns;

import app.collections.Intrinsics;

import collections.CollectionUtils;

import descriptors.annotations.BuiltInsProvider;

import functions.Loader;

import java.util.Map;

import jvmbuiltins.BuiltInsCustomizer;
import jvmbuiltins.PlatformBuiltIns;

import modules.ModuleDescriptor;

import app.state.ComponentFactory;

public final class DeferredFactory implements Loader {
    public final Object receiver;
    public final Object argument;
    /**
     * 0 selects the annotation text; any other value selects the customizer.
     */
    public final int order;

    public DeferredFactory(int i, Object receiver, Object argument) {
        this.order = i;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // functions.Loader
    public final Object get() {
        switch (this.order) {
            // Here receiver is the annotation class and argument maps member names to values.
            case 0:
                Class cls = (Class) this.receiver;
                Intrinsics.checkNotNullParameter(cls, "$annotationClass");
                Map map = (Map) this.argument;
                Intrinsics.checkNotNullParameter(map, "$values");
                StringBuilder sb = new StringBuilder();
                sb.append('@');
                sb.append(cls.getCanonicalName());
                // After the canonical class name, the entries are joined through EntryFormatter
                // into key=value items, with ", " as separator and parentheses around them.
                CollectionUtils.joinTo(map.entrySet(), sb, ", ", "(", ")", EntryFormatter.instance, 48);
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                return sb2;
            default:
                // Here receiver is the platform built-ins and argument is the storage manager; the
                // customizer is built on their built-ins module.
                BuiltIns builtIns = (PlatformBuiltIns) this.receiver;
                Intrinsics.checkNotNullParameter(builtIns, "this$0");
                ComponentFactory componentFactory = (ComponentFactory) this.argument;
                Intrinsics.checkNotNullParameter(componentFactory, "$storageManager");
                Object obj = BuiltInsCustomizer.Companion;
                ModuleDescriptor builtInsModule = builtIns.getBuiltInsModule();
                Intrinsics.checkNotNullExpressionValue(builtInsModule, "getBuiltInsModule(...)");
                return new BuiltInsCustomizer(builtInsModule, componentFactory, new BuiltInsProvider(builtIns, 4));
        }
    }
}
