/*
 * Builds the write action for a key and container from a shared stateless singleton; the resulting
 * StoreNotificationsAction serializes whatever set it is later given into that key.
 */
package inbox;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

public final class InboxStateFactory implements Function2 {
    public static final InboxStateFactory INSTANCE = new InboxStateFactory();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LocalStorageKey localStorageKey = (LocalStorageKey) obj;
        LocalStorage localStorage = (LocalStorage) obj2;
        Intrinsics.checkNotNullParameter(localStorageKey, "key");
        Intrinsics.checkNotNullParameter(localStorage, "container");
        return new StoreNotificationsAction(localStorage, localStorageKey);
    }
}
