/*
 * Holds one two-argument constructor reference that builds an EventRecipe from an
 * EventDataProcessor and an EventConfigHolder. The static initializer sets the shared INSTANCE,
 * and RecipeProvider resolves both values and calls create with them in that order.
 */
package app.event.bindings;

import functions.BindingFactory;

import app.events.EventConfigHolder;
import recipe.EventRecipe;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeFactory extends FunctionReferenceImpl implements BindingFactory {
    public static final RecipeFactory INSTANCE;

    /**
     * Each argument is cast before the null check, so swapped arguments fail with
     * ClassCastException and a null one with a NullPointerException from checkNotNullParameter.
     */
    @Override
    public final Object create(Object eventDataProcessor, Object eventConfigurationHolder) {
        Intrinsics.checkNotNullParameter((EventDataProcessor) eventDataProcessor, "p0");
        Intrinsics.checkNotNullParameter((EventConfigHolder) eventConfigurationHolder, "p1");
        return new EventRecipe((EventDataProcessor) eventDataProcessor, (EventConfigHolder) eventConfigurationHolder);
    }

    static {
        RecipeFactory producer;
        // Arity 2 matches create's two parameters; the signature names the EventRecipe constructor
        // this reference refers to.
        producer = new RecipeFactory(2, EventRecipe.class, "<init>", "<init>(Lcom/allevan/event/EventDataProcessor;Lcom/allevan/event/recipe/EventConfigurationHolder;)V", 0);
        INSTANCE = producer;
    }

    public RecipeFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
