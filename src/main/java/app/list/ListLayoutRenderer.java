/*
 * A two-argument function object that renders the owner's current layout data through
 * ListScreen.ListLayout, or takes the composer.x() path when the changed bits allow it.
 */
package app.list;

import com.allevan.lorroren.list.initializer.ListLayoutData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class ListLayoutRenderer implements Function2 {
    public final ListScreen owner;

    public ListLayoutRenderer(ListScreen owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        K.j_2 composer = (K.j_2) composerArg;
        int flagValues = ((Number) changed).intValue();
        
        // Skip when nothing changed and the composer allows skipping
        if ((flagValues & 11) == 2 && composer.s()) {
            // Example: changed 2 gives 2 & 11 = 2, so x() runs if composer.s() is true; changed 3
            // gives 3 and always renders.
            composer.x();
        } else {
            KProperty<Object>[] props = ListScreen.delegatedProperties;
            ListScreen instance = this.owner;
            // Layout data is read from the owner on each render rather than captured.
            ListLayoutData layoutData = (ListLayoutData) instance.getLayoutData();
            instance.ListLayout(layoutData, composer, 72);
        }
        return Unit.INSTANCE;
    }
}
