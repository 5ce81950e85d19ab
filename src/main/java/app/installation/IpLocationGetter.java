package app.installation;

import app.serialization.SerializableModel;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.services.iplocation.IPLocation;

import java.util.Arrays;

/**
 * Same read path as LocalStorageGetter, but the stored string is decoded with the IPLocation
 * serializer wrapped by je.a_2.c.
 */
public final class IpLocationGetter implements Bc.a_2 {
    public final LocalStorage storage;
    public final LocalStorageKey key;
    public final Bc.q_2 merger;
    public final Object defaultValue;

    public IpLocationGetter(LocalStorageKey key, LocalStorage localStorage, Bc.q_2 merger, Object defaultValue) {
        this.storage = localStorage;
        this.key = key;
        this.merger = merger;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object a() {
        Object value;
        LocalStorageKey localStorageKey = this.key;
        // The "@" project is mapped to "project" because LocationStorageNode rejects "@" as a
        // project name.
        String project = Cc.n_2.a(localStorageKey.getProject(), "@") ? "project" : localStorageKey.getProject();
        LocalStorage localStorage = this.storage;
        LocalStorageResolver localStorageResolver = new LocalStorageResolver(project, localStorage);
        String itemRaw = localStorage.getItem(localStorageKey);
        Object obj = this.defaultValue;
        // Nothing stored means the default is used as the value too.
        if (itemRaw == null) {
            value = obj;
        } else {
            SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
            Rb.c_2 scope = B.f_2.r();
            Object json = e0_2.g(scope.h(Cc.I_2.a.b(ne.b_2.class), oc.E_2.a, new Pb.a_2(Arrays.copyOf(new Object[]{}, 0))));
            try {
                ne.b_2 decoder = (ne.b_2) json;
                value = decoder.b(je.a_2.c(IPLocation.Companion.serializer()), itemRaw);
                if (value == null) {
                    value = obj;
                }
            } catch (ie.h_2 e) {
                Ac.a_2.p(B.f_2.r().g(), Cc.m_2.i("String decoding of ", logCompanion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                throw e;
            }
        }
        return this.merger.e(localStorageResolver, obj, value);
    }
}
