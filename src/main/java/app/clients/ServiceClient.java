/*
 * Play services client that also accepts sign-in callbacks and can be disconnected.
 */
package app.clients;

public interface ServiceClient extends com.google.android.gms.common.api.Api.Client {

    void setCallbacks(w3.SignInCallbacks callbacks);

    void disconnect();
}
