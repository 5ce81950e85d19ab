package app.coding;

import java.util.Map;

import measurement.ResponseCallback;
import measurement.ResponseHandler;

/**
 * Passes each response callback through to the delegate it holds.
 */
public final class LogForwarder implements ResponseCallback {

    // Holds either a response handler or the shared field instance.
    public final Object delegate;

    public LogForwarder(final ResponseHandler delegate) {
        this.delegate = delegate;
    }

    public LogForwarder() {
        this.delegate = GaloisField929.instance;
    }

    /**
     * The call is passed on only when the delegate is a ResponseHandler.
     */
    @Override
    public void onResponse(final String s, final int i, final Throwable exception, final byte[] bytes, final Map map) {
        if (this.delegate instanceof ResponseHandler) {
            ((ResponseHandler) this.delegate).onResponse(s, i, exception, bytes, map);
        }
    }
}
