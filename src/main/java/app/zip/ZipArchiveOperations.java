/*
 * Suspend-style contract for extracting a password-protected zip file into a destination
 * directory.
 */
package app.zip;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface ZipArchiveOperations {
    Object extractEncrypted(File zipFile, File destDir, String password, Continuation continuation);
}
