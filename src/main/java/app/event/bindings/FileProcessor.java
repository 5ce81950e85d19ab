/*
 * Declares a file read and a two-file write, each reporting through a listener and returning an
 * untyped result.
 */
package app.event.bindings;

import app.events.ReadListener;

import app.events.WriteListener;

import java.io.File;

public interface FileProcessor {
    Object readFile(File file, ReadListener readListener);

    Object writeFile(File file, File file2, WriteListener writeListener);
}
