/*
 * Wraps a runtime Annotation as a SourceMarker, holding it in the public annotation field.
 */
package classloading;

import descriptors.SourceMarker;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements SourceMarker {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }
}
