/*
 * Function object that builds an EditorialPageRecipe from an EditorialPageRepository;
 * EditorialServiceResolver calls its shared INSTANCE.
 */
package com.allevan.lorroren.editorial;

import com.allevan.lorroren.editorial.repository.EditorialPageRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import recipe.EditorialPageRecipe;

public final class EditorialServiceFactory extends FunctionReferenceImpl implements Function1 {
    public static final EditorialServiceFactory INSTANCE = new EditorialServiceFactory(1, EditorialPageRecipe.class, "<init>", "<init>(Lcom/allevan/lorroren/editorial/repository/EditorialPageRepository;)V", 0);

    public EditorialServiceFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        EditorialPageRepository repository = (EditorialPageRepository) p0;
        Intrinsics.checkNotNullParameter(repository, "p0");
        return new EditorialPageRecipe(repository);
    }
}
