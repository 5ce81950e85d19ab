/*
 * Function object that builds an EditorialPageFeature from a repository; its constructor arguments
 * describe the referenced constructor, and EditorialFeatureResolver calls the shared INSTANCE.
 */
package com.allevan.lorroren.editorial;

import com.allevan.lorroren.editorial.repository.EditorialPageRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class EditorialFeatureFactory extends FunctionReferenceImpl implements Function1 {
    public static final EditorialFeatureFactory INSTANCE = new EditorialFeatureFactory(1, EditorialPageFeature.class, "<init>", "<init>(Lcom/allevan/lorroren/editorial/repository/EditorialPageRepository;)V", 0);

    public EditorialFeatureFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        EditorialPageRepository repository = (EditorialPageRepository) p0;
        Intrinsics.checkNotNullParameter(repository, "p0");
        return new EditorialPageFeature(repository);
    }
}
