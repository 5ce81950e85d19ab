/*
 * Runs one of two actions chosen by an integer kind over an owner and a payload. Kind 1 opens a
 * search's route from a search results fragment, and every other kind builds the serial descriptor
 * of an enum serializer.
 */
package app.schedule.collect;

import app.search.SearchResultsFragment;
import com.allevan.lorroren.lists.Search;
import com.allevan.lorroren.navigation.route.Navigator;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.EnumSerializer;

// The kinds R8 merged into ActionRunnable whose owners are not in the build: kind 1 (a search's
// route, app.search.SearchResultsFragment, not in the tree) and the other kinds (an enum's serial
// descriptor, over kotlinx.serialization's internal EnumSerializer's private fields). Moved here,
// out of the build, until they come in. ActionRunnable keeps kind 0, the schedule top bar button's
// tap.
final class ActionRunnableUnusedKinds {
    static Object invoke(final int kind, final Object owner, final Object payload) {
        // default is written first, but Java still matches case 1 for kind 1; any other value,
        // including 0, goes to default.
        switch (kind) {
            // Every kind other than 0 and 1 builds an enum serial descriptor.
            default: {
                final EnumSerializer serializer = (EnumSerializer)owner;
                Intrinsics.checkNotNullParameter(serializer, "this$0");
                final String serialName = (String)payload;
                Intrinsics.checkNotNullParameter(serialName, "$serialName");
                // An overriding descriptor wins. Otherwise one is built with one element per
                // constant, named by Enum.name().
                SerialDescriptor descriptor = serializer.overriddenDescriptor;
                if (descriptor == null) {
                    final Enum[] values = serializer.values;
                    // The descriptor is sized to the number of enum constants; for an empty enum
                    // it has no elements.
                    final EnumDescriptor enumDescriptor = new EnumDescriptor(serialName, values.length);
                    // descriptor is pointed at the new object before its elements are added, so
                    // the returned value carries all of them. For example, constants RED and GREEN
                    // give elements RED then GREEN.
                    descriptor = enumDescriptor;
                    for (final Enum value : values) {
                        // Elements are added in declaration order, and none is marked optional.
                        enumDescriptor.addElement(value.name(), false);
                    }
                }
                // The built descriptor is not stored back in the serializer, so each call on a
                // serializer with no override builds a new one.
                return descriptor;
            }

            case 1: {
                final SearchResultsFragment fragment = (SearchResultsFragment)owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Here the payload must be a Search and the owner a SearchResultsFragment; any
                // other type throws ClassCastException at the cast.
                final Search search = (Search)payload;
                Intrinsics.checkNotNullParameter(search, "$dataSearch");
                // The navigator is read lazily through getValue(), and the search's route is
                // opened with the fragment as the source.
                Navigator.DefaultImpls.navigate((Navigator)fragment.navigator.getValue(), search.route, fragment);
                return Unit.INSTANCE;
            }

        }
    }
}
