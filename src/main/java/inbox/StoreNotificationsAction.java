/*
 * Writes an inbox notification set to local storage. It resolves a Json format from the app
 * component scope, encodes the given value as an ordered set of Notification objects, and passes
 * the string to setItem under the captured key.
 */
package inbox;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.inbox.Notifications;

import di.AppComponent;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

import kotlinx.serialization.internal.LinkedHashSetSerializer;

import registry.FactoryDefinition;

import scope.ComponentContext;

public final class StoreNotificationsAction implements Function1 {
    public final LocalStorage container;
    public final LocalStorageKey key;

    public StoreNotificationsAction(LocalStorage localStorage, LocalStorageKey localStorageKey) {
        this.container = localStorage;
        this.key = localStorageKey;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ComponentContext componentContext = AppComponent.scope();
        Object[] objArr = new Object[0];
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(Json.class);
        FactoryDefinition factoryDefinition = new FactoryDefinition(Arrays.copyOf(objArr, 0));
        // The lookup passes "localStorage" as its second argument, and the result is used only
        // through the StringFormat interface.
        StringFormat stringFormat = (StringFormat) e0_2.g(componentContext.get(kotlinClass, "localStorage", factoryDefinition));
        // The argument must be a set of Notification values; anything else fails inside the
        // serializer before setItem runs, so storage keeps its old string.
        String encode = stringFormat.encodeToString(new LinkedHashSetSerializer(Notifications.Notification.Companion.serializer()), obj);
        this.container.setItem(this.key, encode);
        return Unit.INSTANCE;
    }
}
