/*
 * A two-argument Kotlin function. It receives a ComponentContext and a FactoryDefinition and
 * returns a new SearchViewModel built from the definition's first argument, cast to a List.
 */
package providers;

import app.search2.SearchViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * View-model factories picked by kind. Kind 2 (SearchFeatureRegistrar) builds the search view model
 * over the search providers the screen passes as its one argument; no other kind is constructed in
 * the tree.
 */
public final class ProviderFunction implements Function2 {
    public final int kind;

    public ProviderFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition definition = (FactoryDefinition) parameters;
        Intrinsics.checkNotNullParameter(context, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(definition, "<destruct>");
        // args needs at least one element, and its first element must be a List. Otherwise the
        // indexing or the cast throws.
        return new SearchViewModel((List) definition.args[0]);
    }
}
