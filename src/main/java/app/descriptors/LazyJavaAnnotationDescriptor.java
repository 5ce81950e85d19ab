/*
 * Base annotation descriptor for Java annotations, filled in from a resolution context. The fully
 * qualified name and source are fixed at construction, while the annotation type is computed
 * lazily through the storage manager and read through the PROPERTIES reference. Subclasses replace
 * getAllValueArguments with their own lazy maps; this base returns an empty map. The Java
 * annotation may be null, in which case the descriptor has no source and no class.
 */
package app.descriptors;

import app.collections.Intrinsics;
import app.collections.PropertyReference;
import kotlin.jvm.internal.Reflection;

import app.state.ValueProducer;

import app.delegates.Delegates;

import descriptors.annotations.TypeResolverLambda;

import app.types.SimpleType;
import app.types.SimpleTypeImpl;

import app.declarations.SourceElement;

import app.javamodel.JavaAnnotation;
import app.javamodel.JavaClass;

import app.reflection.StateProperty;

import app.context.LazyJavaResolutionContext;

import app.components.LazyJavaComponents;

import app.utils.CollectionUtils;
import app.utils.MapUtils;

import app.names.FqName;
import app.names.Name;

import app.constants.ConstantValue;

import app.annotations.AnnotationDescriptor;

import java.util.Map;

public class LazyJavaAnnotationDescriptor implements AnnotationDescriptor {
    /**
     * Class taken from the annotation's owner via CollectionUtils.singleOrNull, or null when the
     * annotation is null.
     */
    public final JavaClass javaAnnotation;
    public static final StateProperty<Object>[] PROPERTIES = new StateProperty[]{Reflection.mutableProperty1(new PropertyReference(Reflection.getOrCreateKotlinClass(LazyJavaAnnotationDescriptor.class), "type", "getType()Lorg/jetbrains/kotlin/types/SimpleType;"))};
    public final FqName fqName;
    public final SourceElement source;
    public final ValueProducer type;
    /**
     * Fixed at false, so isFromJava always returns false.
     */
    public final boolean fromJava = false;

    public LazyJavaAnnotationDescriptor(LazyJavaResolutionContext lazyJavaResolutionContext, JavaAnnotation javaAnnotation, FqName fqName) {
        Intrinsics.checkNotNullParameter(lazyJavaResolutionContext, "c");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        this.fqName = fqName;
        LazyJavaComponents lazyJavaComponents = (LazyJavaComponents) lazyJavaResolutionContext.components;
        // A null annotation maps to SourceElement.NO_SOURCE rather than a null source.
        this.source = javaAnnotation != null ? lazyJavaComponents.sourceFactory.create(javaAnnotation) : SourceElement.NO_SOURCE;
        // The resolver lambda receives this descriptor before javaAnnotation is assigned below.
        this.type = lazyJavaComponents.storageManager.createLazyValue(new TypeResolverLambda(1, lazyJavaResolutionContext, this));
        this.javaAnnotation = javaAnnotation != null ? (JavaClass) CollectionUtils.singleOrNull(javaAnnotation.getOwner()) : null;
    }

    @Override // app.annotations.AnnotationDescriptor
    public Map<Name, ConstantValue<?>> getAllValueArguments() {
        // Base descriptors report no arguments; the deprecation, retention and target subclasses
        // override this.
        return MapUtils.EMPTY;
    }

    @Override // app.annotations.AnnotationDescriptor
    public final FqName getFqName() {
        return this.fqName;
    }

    @Override // app.annotations.AnnotationDescriptor
    public final SourceElement getSource() {
        return this.source;
    }

    @Override // app.annotations.AnnotationDescriptor
    public final SimpleType getType() {
        Object value = Delegates.getValue(this.type, PROPERTIES[0]);
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        // The lazy value must produce a non-null SimpleTypeImpl; null fails the check and any
        // other type fails the cast.
        return (SimpleTypeImpl) value;
    }

    @Override // app.annotations.AnnotationDescriptor
    public final boolean isFromJava() {
        return this.fromJava;
    }
}
