/*
 * Hook for checking a Java element against its declaration descriptor, with one shared no-op
 * implementation.
 */
package app.descriptors;

import app.collections.Intrinsics;

import app.declarations.DeclarationDescriptor;

import app.javamodel.JavaElement;

public interface AnnotationChecker {

    public final class NoOpAnnotationChecker implements AnnotationChecker {
        /**
         * Shared instance; the class holds no state.
         */
        public static final NoOpAnnotationChecker instance = new NoOpAnnotationChecker();

        @Override // app.descriptors.AnnotationChecker
        public final void check(JavaElement javaElement, DeclarationDescriptor declarationDescriptor) {
            // Only the descriptor is required non-null; the element is not checked and nothing
            // else happens.
            Intrinsics.checkNotNullParameter(declarationDescriptor, "descriptor");
        }
    }

    void check(JavaElement javaElement, DeclarationDescriptor declarationDescriptor);
}
