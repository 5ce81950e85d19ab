/*
 * Api options type whose equals and hashCode both throw NullPointerException, so it cannot be
 * compared or used as a hash key.
 */
package app.clients;

public final class OptionsStub implements com.google.android.gms.common.api.Api.ApiOptions {

    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
