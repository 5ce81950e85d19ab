/*
 * Creates the backend API client from an injected Retrofit, optionally with a timeout for each
 * call, and supplies a factory that builds the provider from the component container. create never
 * changes the shared Retrofit: when a timeout is given, it derives a new OkHttp client and a new
 * Retrofit from builders of the existing ones.
 */
package app.httpclient;

import java.time.Duration;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.signing.CoreApi;
import com.google.android.gms.internal.measurement.e0_2;
import okhttp3.OkHttpClient;
import registry.FactoryDefinition;
import retrofit2.Retrofit;
import scope.ComponentContext;

/**
 * Builds the client of the app's backend (CoreApi) over the app's Retrofit; a timeout, when given,
 * bounds each whole call of that client.
 */
public final class APIProvider {
    public final Retrofit retrofit;

    public APIProvider(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        this.retrofit = retrofit;
    }

    public final CoreApi create(Duration timeout) {
        Retrofit retrofit = this.retrofit;
        if (timeout != null) {
            // callFactory is cast to OkHttpClient, so the injected Retrofit must run on an OkHttp
            // client; newBuilder keeps that client's interceptors and connection pool and changes
            // only the call timeout.
            OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().callTimeout(timeout).build();
            retrofit = retrofit.newBuilder().client(client).build();
        }
        // With a null timeout the created client keeps whatever timeouts the injected Retrofit
        // already has.
        return retrofit.create(CoreApi.class);
    }

    // the name the IP location service builds its client by
    public final CoreApi instantiate(Duration timeout) {
        return create(timeout);
    }

    /**
     * The binding's factory: the provider over the container's Retrofit.
     */
    public static final class Binding implements Function2 {
        @Override
        public final Object invoke(Object p0, Object p1) {
            ComponentContext context = (ComponentContext) p0;
            Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
            return new APIProvider((Retrofit) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Retrofit.class), Unit.INSTANCE,
                    new FactoryDefinition(Arrays.copyOf(new Object[0], 0)))));
        }
    }
}
