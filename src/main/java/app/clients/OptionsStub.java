package app.clients;

/**
 * Options type that ClientBuilder.buildClient casts its options argument to.
 */
public final class OptionsStub implements W2.Api.ApiOptions {

    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
