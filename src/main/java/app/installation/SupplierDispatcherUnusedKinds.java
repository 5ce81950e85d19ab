/*
 * Dispatches on an integer kind to one of three actions, each of which first casts the owner to a
 * specific type, so a wrong owner fails with ClassCastException. Kind 0 builds a content key
 * string from a FragmentDelegate's run configuration. Kind 1 starts ticket loading for a
 * TicketsFragment. Every other kind pairs a LocationsListFragment's filtering mode with its view
 * model.
 */
package app.installation;

import app.locations.list.LocationsListFragment;
import app.text.KeyBuilder;
import app.utils.MiscHelpers;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.lists.ListViewModel;
import tickets.ui.LoadTicketsBlock;
import tickets.ui.TicketsFragment;

// The lambda kinds R8 merged into SupplierDispatcher whose owners (FragmentDelegate, TicketsFragment,
// LocationsListFragment) construct them nowhere in the tree yet; moved here, out of the build, until
// those owners come in. SupplierDispatcher keeps kind 2 (the root graph's clock).
final class SupplierDispatcherUnusedKinds {
    static Object invoke(int kind, Object owner) {
        switch (kind) {
            case 0: {
                // The null check runs after the cast, so a null owner passes the cast and fails at
                // the check instead.
                FragmentDelegate delegate = (FragmentDelegate) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "this$0");
                RunConfiguration.Content content = delegate.content;
                // Builds a key such as "s3v12_fest" from schema 3, version 12 and project "fest".
                // This matches the layout produced by ContentKeys.buildKey.
                return KeyBuilder.create("s", "v", content.schema).append(content.version).append("_").append(content.project).toString();
            }
            case 1: {
                Jc.k_2<Object>[] properties = TicketsFragment.delegatedProperties;
                TicketsFragment fragment = (TicketsFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Starts ticket loading in the fragment's scope and returns without waiting for it
                // to finish.
                kotlinx.coroutines.BuildersKt.launch(MiscHelpers.getOrCreateScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadTicketsBlock(fragment, null));
                // The result is always Unit, so the caller learns nothing about whether loading
                // later succeeds or fails.
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int i2 = LocationsListFragment.$r8$clinit;
                LocationsListFragment fragment2 = (LocationsListFragment) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment2, "this$0");
                ListViewModel.SavedFiltering savedFiltering = fragment2.savedFiltering;
                // With no saved filtering, or a saved filtering without a mode, the DEFAULT mode
                // is used.
                FilteringHandler.Mode mode = savedFiltering != null ? savedFiltering.mode : null;
                if (mode == null) {
                    mode = FilteringHandler.Mode.DEFAULT;
                }
                // The fallback above ensures mode is never null here; the array holds the mode
                // first and the view model second.
                return pc.o_2.n(new Object[]{mode, fragment2.getViewModel()});
            }
        }
    }
}
