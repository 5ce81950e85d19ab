/*
 * Two-argument function object that builds an EditorialPageRecipeOverride from a Context and a
 * repository; it implements BindingFactory so EditorialViewModelResolver can pass both values
 * through create.
 */
package com.allevan.lorroren.editorial;

import android.content.Context;

import com.allevan.lorroren.editorial.repository.EditorialPageRepository;

import functions.BindingFactory;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import recipe.EditorialPageRecipeOverride;

public final class EditorialViewModelFactory extends FunctionReferenceImpl implements BindingFactory {
    public static final EditorialViewModelFactory INSTANCE = new EditorialViewModelFactory(2, EditorialPageRecipeOverride.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/lorroren/editorial/repository/EditorialPageRepository;)V", 0);

    public EditorialViewModelFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object create(Object p0, Object p1) {
        Context context = (Context) p0;
        EditorialPageRepository repository = (EditorialPageRepository) p1;
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(repository, "p1");
        return new EditorialPageRecipeOverride(context, repository);
    }
}
