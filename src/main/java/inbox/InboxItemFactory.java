/*
 * Builds the read action for a storage key and container, wiring in ReplaceMerger and an empty set
 * as the fallback, so an absent stored string reads back as an empty notification set.
 */
package inbox;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

import kotlin.collections.EmptySet;

public final class InboxItemFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LocalStorageKey localStorageKey = (LocalStorageKey) obj;
        LocalStorage localStorage = (LocalStorage) obj2;
        Intrinsics.checkNotNullParameter(localStorageKey, "key");
        Intrinsics.checkNotNullParameter(localStorage, "container");
        return new DecodeNotificationsAction(localStorageKey, localStorage, ReplaceMerger.INSTANCE, EmptySet.INSTANCE);
    }
}
