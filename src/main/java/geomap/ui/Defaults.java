/*
 * Builds shared UI defaults once, when the class loads. It fetches DeviceInfo from the app
 * container, picks a bold typeface by SDK level, and builds two holders from suppliers, one of
 * them over the 20 dp spacing from KeyedSupplier.
 */
package geomap.ui;

import Cc.I_2;

import android.annotation.SuppressLint;
import android.graphics.Typeface;

import app.device.DeviceInfo;
import app.di.AppComponent;
import app.di.ParametersHolder;
import app.di.ServiceScope;
import app.lazy.ValueSupplier;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;

public final class Defaults {

    public static final DeviceInfo deviceInfo;

    @SuppressLint({"NewApi"})
    public static final Typeface boldTypeface;

    public static final oc.s_2 valueLazy;

    public static final oc.s_2 spacingLazy;


    static {
        ServiceScope scope = AppComponent.container();
        Object[] params = new Object[0];
        Unit unit = Unit.INSTANCE;
        // deviceInfo must be assigned before boldTypeface, because choosing the typeface reads its
        // SDK version.
        deviceInfo = (DeviceInfo) e0_2.g(scope.get(I_2.a.b(DeviceInfo.class), unit, new ParametersHolder(Arrays.copyOf(params, 0))));
        // SDK 28 and later get weight 600 from TextHelpers.bold. Earlier ones get a style 0
        // (normal) copy of the default typeface, which is not bold.
        boldTypeface = deviceInfo.sdkVersion() >= 28 ? TextHelpers.bold(Typeface.DEFAULT) : Typeface.create(Typeface.DEFAULT, 0);
        ValueSupplier valueSupplier = new ValueSupplier(1);
        valueLazy = new oc.s_2<>(valueSupplier);
        // Kind 0 yields ViewUtils.dpToPx(20).
        KeyedSupplier keyedSupplier = new KeyedSupplier(0);
        spacingLazy = new oc.s_2<>(keyedSupplier);
    }
}
