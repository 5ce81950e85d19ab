/*
 * XORs each byte of a range in place with the next keystream byte. Each resulting byte is fed back
 * to the generator, so later keystream output depends on the bytes already produced.
 */
package crypto.aes;

import engine.KeystreamGenerator;

import errors.CipherException;

public final class KeystreamXorCipher implements CipherTransform {
    public KeystreamGenerator keystream;

    @Override
    public final int transform(byte[] data, int offset, int dataLength) throws CipherException {
        int value = 255;
        // Only negative values are rejected; a range past the array end surfaces as
        // ArrayIndexOutOfBoundsException.
        if (offset < 0 || dataLength < 0) {
            throw new CipherException("one of the input parameters were null in standard decrypt data");
        }
        for (int j = offset; j < offset + dataLength; j++) {
            int nextValue = keystream.nextByte();

            // Masking with 255 keeps only the low eight bits of the XOR.
            byte decryptedValue = (byte) ((((byte) (data[j] & value)) ^ nextValue) & value);
            // The output byte, not the input byte, is fed back before it is stored.
            keystream.update(decryptedValue);

            data[j] = decryptedValue;
        }
        return dataLength;
    }

}
