/*
 * Transforms length bytes of data starting at offset and returns a count.
 */
package crypto.aes;

import errors.CipherException;

public interface CipherTransform {

        int transform(byte[] data, int offset, int length) throws CipherException;

}
