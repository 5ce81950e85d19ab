/*
 * Registers the app's module in a fresh container on Robolectric's plain application and checks
 * the network and device bindings it provides. Retrofit and DeviceInfo resolve to the same
 * instance on every lookup. Retrofit calls through the same OkHttpClient the container hands out,
 * and its response converter decodes JSON bodies into a JsonObject. DeviceInfo reports the Build
 * values Robolectric supplies.
 */
package app.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Build;

import app.device.DeviceInfo;
import app.di.container.ServiceContainer;

import com.google.android.gms.internal.measurement.e0_2;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import registry.FactoryDefinition;

import retrofit2.Converter;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppModuleTest {
    /**
     * Looks up under the Unit tag with no factory arguments, the key every binding checked here
     * uses.
     */
    private static Object get(ServiceContainer container, Class<?> type) {
        return e0_2.g(container.resolve(Reflection.getOrCreateKotlinClass(type), Unit.INSTANCE, new FactoryDefinition()));
    }

    @Test
    public void retrofitCallsThroughTheSharedClientAndDecodesWithTheBoundJson() throws Exception {
        ServiceContainer container = new ServiceContainer();
        // Only registerAssemblies runs here, with no loadAssemblies call, and the lookups below
        // still succeed.
        container.registerAssemblies(new AppModule(RuntimeEnvironment.getApplication()));

        Retrofit retrofit = (Retrofit) get(container, Retrofit.class);
        assertSame(retrofit, get(container, Retrofit.class));
        assertEquals("https://localhost/", retrofit.baseUrl().toString());
        // The same instance, so the client's configuration applies to every Retrofit call.
        assertSame(get(container, OkHttpClient.class), retrofit.callFactory());

        Converter<ResponseBody, ?> converter = retrofit.responseBodyConverter(JsonObject.class, new Annotation[0]);
        // Decoding a two-field body and reading "project" back checks that the module installed a
        // JSON converter.
        JsonObject body = (JsonObject) converter.convert(ResponseBody.create("{\"project\":\"fest\",\"version\":12}", MediaType.get("application/json")));
        assertEquals("fest", JsonElementKt.getJsonPrimitive(body.get("project")).getContent());

        DeviceInfo device = (DeviceInfo) get(container, DeviceInfo.class);
        assertSame(device, get(container, DeviceInfo.class));
        assertEquals(Build.VERSION.SDK_INT, device.getSdkVersion());
        assertEquals(Build.MODEL, device.getModel());
    }
}
