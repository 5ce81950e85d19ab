package notification;

import Ac.Logger;

import B.AppComponent;

import Cc.I_2;
import Cc.m_2;
import Cc.n_2;

import D6.SerializableModel;

import K6.LocalStorage;
import K6.LocalStorageKey;
import K6.LocalStorageResolver;

import Pb.FactoryDefinition;

import Rb.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.notification.repository.Registration;

import java.util.Arrays;

import oc.E_2;

/**
 * Reads and decodes a stored Registration, falling back to the default on a missing or null value.
 */
public final class RegistrationLoader implements Bc.a_2 {
    public final LocalStorageKey key;
    public final LocalStorage container;
    public final Bc.q_2 selector;
    public final Object defaultValue;

    public RegistrationLoader(LocalStorageKey key, LocalStorage container, Bc.q_2 selector, Object defaultValue) {
        this.key = key;
        this.container = container;
        this.selector = selector;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object a() {
        LocalStorageKey key = this.key;
        // The root key "@" is resolved under the name "project".
        String name = n_2.a(key.getName(), "@") ? "project" : key.getName();
        LocalStorage container = this.container;
        LocalStorageResolver resolver = new LocalStorageResolver(name, container);
        String value = container.getItem(key);
        Object defaultValue = this.defaultValue;
        Object loaded;
        if (value != null) {
            SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
            ComponentContext componentContext = AppComponent.context();
            Object[] parameters = new Object[0];
            E_2 unit = E_2.a;
            ne.b_2 decoder = (ne.b_2) e0_2.g(componentContext.resolve(I_2.a.b(ne.b_2.class), unit, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
            // A decode failure is logged and rethrown, so corrupt storage surfaces to the caller
            // instead of reading as the default.
            try {
                loaded = decoder.b(je.a_2.c(Registration.Companion.serializer()), value);
            } catch (ie.h_2 e) {
                Logger.logError(AppComponent.context().getLogger(), m_2.i("String decoding of ", logCompanion.getClass(), " went wrong: ", e.getMessage()),
                        null, new Object[0], 6);
                throw e;
            }
            if (loaded == null) {
                loaded = defaultValue;
            }
        } else {
            loaded = defaultValue;
        }
        // The selector decides the final value from the default and the loaded value.
        return this.selector.e(resolver, defaultValue, loaded);
    }
}
