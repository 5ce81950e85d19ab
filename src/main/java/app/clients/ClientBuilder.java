package app.clients;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends W2.Api.AbstractClientBuilder {

    @Override
    public final W2.Api.Client buildClient(Context context, Looper looper, Y2.ClientSettings clientSettings, W2.Api.ApiOptions options, W2.GoogleApiClient.ConnectionCallbacks connectionCallbacks, W2.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options passed in must be an OptionsStub; any other ApiOptions type fails this cast.
        OptionsStub optionsStub = (OptionsStub) options;
        throw null;
    }
}
