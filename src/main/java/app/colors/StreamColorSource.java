/*
 * A ColorSource whose only added state is the InputStream passed to its constructor.
 */
package app.colors;

import java.io.InputStream;

public final class StreamColorSource extends ColorSource {
    public final InputStream stream;

    public StreamColorSource(InputStream inputStream) {
        super();
        this.stream = inputStream;
    }
}
