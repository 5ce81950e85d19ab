package geomap.ui;

import android.view.View;

import com.allevan.lorroren.navigation.route.Navigator;
import com.allevan.maps.geomap.GeoMapLayoutData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ClickHandler implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object data;
    public ClickHandler(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj) {
        Object data = this.data;
        Object object = this.owner;
        int i = this.kind;
        View view = (View) obj;
        // Kind 0 opens the search route for the fragment. Any other kind passes the item's action
        // to its binder.
        // (That kind waits in ClickHandlerUnusedKinds: its binder is not in the build.)
        switch (i) {
            default:
            case 0: {
                KProperty<Object>[] properties = GeoMapFragment.delegatedProperties;
                GeoMapFragment _this = (GeoMapFragment) object;
                // The data must be GeoMapLayoutData.Search when kind is 0, or the cast throws.
                Navigator.DefaultImpls.navigate((Navigator) _this.routeLazy.getValue(), ((GeoMapLayoutData.Search) data).route, _this);
                return Unit.INSTANCE;
            }
        }
    }
}
