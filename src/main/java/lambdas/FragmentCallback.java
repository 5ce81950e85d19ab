/*
 * Implements Function0: invoke reads an int key from the fragment's arguments and asks the shared
 * layout data store to load the model stored under it.
 */
package lambdas;

import kotlin.jvm.functions.Function0;

import ui.DataFragment;

/**
 * A fragment's deferred step, chosen by kind; kind 4 (the only one constructed) loads a
 * DataFragment's model back from the layout data store, by the key the fragment kept in its
 * arguments, decoding it with the fragment's loadData.
 */
public final class FragmentCallback implements Function0 {
    public final Object fragment;
    public final int kind;

    public FragmentCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // invoke does not consult kind; fragment must be a DataFragment, or the cast throws.
        DataFragment dataFragment = (DataFragment) this.fragment;
        // requireArguments throws when the fragment has no arguments, and a missing key reads as
        // 0.
        int key = dataFragment.requireArguments().getInt("FragmentLayoutDataKeyArguments");
        // Passes a reference to the fragment's loadData as the decoder, so the store hands it the
        // stored JSON text; the result is null when nothing is stored.
        return DataFragment.getLayoutDataStore().load(key, new DataFragment.LoadDataReference(1, dataFragment, DataFragment.class, "loadData", "loadData(Ljava/lang/String;)Lcom/allevan/core/data/KiboSerializable;", 0));
    }
}
