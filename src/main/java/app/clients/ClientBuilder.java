/*
 * Builder for a Play services API whose buildClient casts the options to OptionsStub and then
 * throws NullPointerException instead of returning a client.
 */
package app.clients;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, com.google.android.gms.common.api.Api.ApiOptions options, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Any non-null options of another type, such as NoOptions, fail this cast with
        // ClassCastException before the throw below is reached.
        OptionsStub optionsStub = (OptionsStub) options;
        throw null;
    }
}
