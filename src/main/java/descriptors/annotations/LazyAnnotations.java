/*
 * Holds a class's annotation list, loaded on demand through a value the storage manager creates
 * from the given loader. isEmpty and iterator read the list through the delegated-property
 * accessor, using the single entry in $$delegatedProperties as the key. findAnnotation and
 * hasAnnotation hand this container to the shared AnnotationContainer defaults.
 */
package descriptors.annotations;

import app.collections.Intrinsics;
import app.collections.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.delegates.LazyValues;
import app.functions.Loader;
import app.reflect.StateProperty;
import app.state.ComponentFactory;
import app.state.ValueProducer;
import descriptors.model.AnnotationContainer;
import descriptors.model.AnnotationEntry;
import descriptors.names.QualifiedName;

import java.util.Iterator;
import java.util.List;

public class LazyAnnotations implements AnnotationContainer {

    /**
     * Single property reference for "annotations"; it is passed to LazyValues.getValue so that
     * every read goes through the same delegate.
     */
    public static final StateProperty<Object>[] $$delegatedProperties = new StateProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LazyAnnotations.class), "annotations", "getAnnotations()Ljava/util/List;"))};

    public final ValueProducer annotationsValue;

    public LazyAnnotations(ComponentFactory storageManager, Loader<? extends List<? extends AnnotationEntry>> loader) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");

        // The loader is not run here; the storage manager's value produces the list when it is
        // first read.
        this.annotationsValue = storageManager.createObserver(loader);
    }

    @Override
    public boolean isEmpty() {
        // Reading emptiness forces the list to load.
        return ((List)LazyValues.getValue(this.annotationsValue, $$delegatedProperties[0])).isEmpty();
    }

    @Override
    public final Iterator<AnnotationEntry> iterator() {
        return ((List)LazyValues.getValue(this.annotationsValue, $$delegatedProperties[0])).iterator();
    }

    @Override
    public final AnnotationEntry findAnnotation(QualifiedName fqName) {
        return AnnotationContainer.Defaults.findAnnotation(this, fqName);
    }

    @Override
    public final boolean hasAnnotation(QualifiedName fqName) {
        return AnnotationContainer.Defaults.hasAnnotation(this, fqName);
    }
}
