/*
 * Pairs a status code with a body, which is either response text or a Payload. The Payload
 * constructor passes its argument to Preconditions.j before storing it.
 */
package app.network;

import app.common.Preconditions;

import app.payload.Payload;

public final class HttpResponse {

    public final  int statusCode;
    public final Object body;

    public HttpResponse(final int statusCode, final String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public HttpResponse(final Payload response, final int statusCode) {
        Preconditions.j(response);
        body = response;
        this.statusCode = statusCode;
    }
}
