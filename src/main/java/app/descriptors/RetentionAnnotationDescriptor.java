/*
 * Describes a Java retention annotation, whose value arguments are computed lazily by
 * RetentionArgumentsProvider from this descriptor and cached by the storage manager. Name, source
 * and type handling come from LazyJavaAnnotationDescriptor; only the argument map differs.
 */
package app.descriptors;

import app.collections.Intrinsics;
import app.collections.PropertyReference;
import kotlin.jvm.internal.Reflection;

import app.state.ValueProducer;

import app.providers.RetentionArgumentsProvider;

import app.delegates.Delegates;

import app.reflection.StateProperty;

import app.context.LazyJavaResolutionContext;

import app.builtins.StandardNames;

import app.components.LazyJavaComponents;

import app.javamodel.JavaAnnotation;

import app.names.Name;

import app.constants.ConstantValue;

import java.util.Map;

public final class RetentionAnnotationDescriptor extends LazyJavaAnnotationDescriptor {
    /**
     * Property reference used as the key when reading the lazy argument map.
     */
    public static final StateProperty<Object>[] PROPERTIES = new StateProperty[]{Reflection.mutableProperty1(new PropertyReference(Reflection.getOrCreateKotlinClass(RetentionAnnotationDescriptor.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    public final ValueProducer valueArgumentsLazy;

    public RetentionAnnotationDescriptor(JavaAnnotation javaAnnotation, LazyJavaResolutionContext lazyJavaResolutionContext) {
        super(lazyJavaResolutionContext, javaAnnotation, StandardNames.FqNames.retention);
        // A null annotation is rejected here, but only after the base constructor has already run
        // with it.
        Intrinsics.checkNotNullParameter(javaAnnotation, "annotation");
        Intrinsics.checkNotNullParameter(lazyJavaResolutionContext, "c");
        // The provider receives this descriptor and is invoked on the first getAllValueArguments
        // call, not during construction.
        this.valueArgumentsLazy = ((LazyJavaComponents) lazyJavaResolutionContext.components).storageManager.createLazyValue(new RetentionArgumentsProvider(this, 5));
    }

    @Override // app.descriptors.LazyJavaAnnotationDescriptor, app.annotations.AnnotationDescriptor
    public final Map<Name, ConstantValue<?>> getAllValueArguments() {
        // Every call returns the same cached map once it has been computed.
        return (Map) Delegates.getValue(this.valueArgumentsLazy, PROPERTIES[0]);
    }
}
