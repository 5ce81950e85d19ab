/*
 * Holds one three-argument constructor reference that builds an EventStorage from an Android
 * Context, an EventDataProcessor and an EventConfigurationHolder. INSTANCE is set in the static
 * initializer, and RecipeOverrideProvider resolves the three values and passes them to merge in
 * that order.
 */
package app.event.bindings;

import android.content.Context;

import functions.Merger;

import recipe.EventConfigurationHolder;
import app.events.EventStorage;

import runtime.FunctionReferenceBase;
import app.collections.Intrinsics;

public final class RecipeOverrideFactory extends FunctionReferenceBase implements Merger {
    public static final RecipeOverrideFactory INSTANCE;

    /**
     * The arguments are cast in the order context, data processor, configuration holder before
     * each goes to checkNotNullParameter. An argument of the wrong type or in the wrong place
     * therefore fails with ClassCastException.
     */
    @Override
    public final Object merge(Object context, Object eventDataProcessor, Object eventConfigurationHolder) {
        Intrinsics.checkNotNullParameter((Context) context, "p0");
        Intrinsics.checkNotNullParameter((EventDataProcessor) eventDataProcessor, "p1");
        Intrinsics.checkNotNullParameter((EventConfigurationHolder) eventConfigurationHolder, "p2");
        return new EventStorage((Context) context, (EventDataProcessor) eventDataProcessor, (EventConfigurationHolder) eventConfigurationHolder);
    }

    public RecipeOverrideFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    static {
        RecipeOverrideFactory producer;
        // Arity 3 matches merge's three parameters; the signature names the EventStorage
        // constructor this reference refers to.
        producer = new RecipeOverrideFactory(3, EventStorage.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/event/EventDataProcessor;Lcom/allevan/event/recipe/EventConfigurationHolder;)V", 0);
        INSTANCE = producer;
    }
}
