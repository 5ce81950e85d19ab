package app.clients;

/**
 * A client that also takes a callbacks object and can be disconnected.
 */
public interface ServiceClient extends W2.Api.Client {

    void setCallbacks(w3.SignInCallbacks callbacks);

    void disconnect();
}
