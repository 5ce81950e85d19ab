/*
 * Describes a Java deprecation annotation whose value arguments are fixed rather than read from
 * the annotation: they come from a lazy value built by DeprecatedAnnotationProvider, which
 * supplies one deprecation message. Name, source and type handling come from
 * LazyJavaAnnotationDescriptor.
 */
package app.descriptors;

import app.collections.Intrinsics;
import app.collections.PropertyReference;
import kotlin.jvm.internal.Reflection;

import app.state.ValueProducer;

import app.delegates.Delegates;

import app.reflection.StateProperty;

import app.context.LazyJavaResolutionContext;

import app.builtins.StandardNames;

import app.components.LazyJavaComponents;

import app.javamodel.JavaAnnotation;

import app.names.Name;

import app.constants.ConstantValue;

import java.util.Map;

public final class DeprecatedAnnotationDescriptor extends LazyJavaAnnotationDescriptor {
    /**
     * Property reference passed to Delegates.getValue when reading the lazy argument map.
     */
    public static final StateProperty<Object>[] PROPERTIES = new StateProperty[]{Reflection.mutableProperty1(new PropertyReference(Reflection.getOrCreateKotlinClass(DeprecatedAnnotationDescriptor.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    public final ValueProducer valueArgumentsLazy;

    public DeprecatedAnnotationDescriptor(JavaAnnotation javaAnnotation, LazyJavaResolutionContext lazyJavaResolutionContext) {
        super(lazyJavaResolutionContext, javaAnnotation, StandardNames.FqNames.deprecated);
        // Unlike the retention and target descriptors, the annotation itself is not null-checked
        // here, so a null annotation is accepted and the base gives it no source.
        Intrinsics.checkNotNullParameter(lazyJavaResolutionContext, "c");
        // Built once per descriptor; the shared provider runs on the first read, not here.
        this.valueArgumentsLazy = ((LazyJavaComponents) lazyJavaResolutionContext.components).storageManager.createLazyValue(DeprecatedAnnotationProvider.instance);
    }

    @Override // app.descriptors.LazyJavaAnnotationDescriptor, app.annotations.AnnotationDescriptor
    public final Map<Name, ConstantValue<?>> getAllValueArguments() {
        return (Map) Delegates.getValue(this.valueArgumentsLazy, PROPERTIES[0]);
    }
}
