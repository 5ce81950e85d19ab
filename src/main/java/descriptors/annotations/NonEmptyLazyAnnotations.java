/*
 * Annotation container that reports itself non-empty without loading its list; iteration and
 * lookup still load the list as in LazyAnnotations.
 */
package descriptors.annotations;

import app.collections.Intrinsics;
import app.functions.Loader;
import app.state.ComponentFactory;
import descriptors.model.AnnotationEntry;

import java.util.List;

public final class NonEmptyLazyAnnotations extends LazyAnnotations {
    public NonEmptyLazyAnnotations(ComponentFactory storageManager, Loader<? extends List<? extends AnnotationEntry>> loader) {
        super(storageManager, loader);

        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
    }

    @Override
    public final boolean isEmpty() {
        // Returning false without reading the list keeps the loader from running just to check
        // emptiness.
        return false;
    }
}
