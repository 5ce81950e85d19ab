/*
 * Transforms a byte range in place in counter mode while feeding a MAC. Each chunk of up to 16
 * bytes is first given to mac and then XORed with the AES encryption of a block that holds the
 * current counter. The AES rounds run inline against the working key, tables and state fields of
 * aes. Because counter lives in the object, successive transform calls continue one keystream.
 */
package crypto.aes;

import engine.AesEngine;

import errors.CipherException;

import hashing.MacHolder;

import javax.crypto.Mac;

public final class AesCcmEncryptor implements CipherTransform {
    /**
     * Must carry a working key before transform runs; otherwise transform throws CipherException.
     */
    public AesEngine aes;
    /**
     * Its value is cast to javax.crypto.Mac on every chunk and must already be initialised.
     */
    public MacHolder mac;
    /**
     * Both scratch arrays must hold at least 16 bytes or transform throws; they are overwritten on
     * each chunk.
     */
    public byte[] counterBlock;
    public byte[] keystreamBlock;
    /**
     * Only the low 32 bits enter the counter block, and the value keeps rising across calls.
     */
    public int counter;

    @Override
    public final int transform(byte[] block, int startIndex, int length) throws CipherException {
        // 16 is the AES block size and serves as both the chunk size and the step.
        int i = 16;

        int blockIndex = startIndex;

        while (blockIndex < startIndex + length) {

            // A short tail is handled here: with startIndex 0 and length 20, the first chunk is 16
            // bytes, then 16+16 > 20 gives 20−16 = 4.
            int chunkSize = blockIndex + i <= startIndex + length ? i : startIndex + length - blockIndex;
            // The MAC receives the chunk before the XOR, so it covers the input bytes rather than
            // the output.
            try {
                ((Mac) mac.value).update(block, blockIndex, chunkSize);
            } catch (IllegalStateException e) {
                // Mac.update throws IllegalStateException when the Mac is uninitialised; that case
                // is rethrown unchecked.
                throw new RuntimeException(e);
            }

            // The counter is stored little-endian, so 258 becomes 02 01 00 00, and the remaining
            // twelve bytes are zeroed on every chunk.
            counterBlock[0] = (byte) counter;
            counterBlock[1] = (byte) (counter >> 8);
            counterBlock[2] = (byte) (counter >> 16);
            counterBlock[3] = (byte) (counter >> 24);
            for (int j = 4; j <= 15; j++) {
                counterBlock[j] = 0;
            }

            // Encrypt the counter block with the AES engine's state into the keystream block.
            AesEngine engine = aes;
            int[][] workingKey = engine.workingKey;
            if (workingKey == null) {
                throw new CipherException("AES engine not initialised");
            }
            if (16 > counterBlock.length) {
                throw new CipherException("input buffer too short");
            }
            if (16 > keystreamBlock.length) {
                throw new CipherException("output buffer too short");
            }
            // Bytes are packed little-endian; the top byte needs no mask because shifting by 24
            // pushes its sign bits out of the int.
            int word0 = counterBlock[0] & 0xff | (counterBlock[1] & 0xff) << 8 | (counterBlock[2] & 0xff) << 16 | counterBlock[3] << 24;
            int word1 = counterBlock[4] & 0xff | (counterBlock[5] & 0xff) << 8 | (counterBlock[6] & 0xff) << 16 | counterBlock[7] << 24;
            int word2 = counterBlock[8] & 0xff | (counterBlock[9] & 0xff) << 8 | (counterBlock[10] & 0xff) << 16 | counterBlock[11] << 24;
            int word3 = counterBlock[12] & 0xff | (counterBlock[13] & 0xff) << 8 | (counterBlock[14] & 0xff) << 16 | counterBlock[15] << 24;
            int[] firstKey = workingKey[0];
            // Initial key mixing with round key 0.
            engine.state0 = word0 ^ firstKey[0];
            engine.state1 = firstKey[1] ^ word1;
            engine.state2 = word2 ^ firstKey[2];
            engine.state3 = word3 ^ firstKey[3];
            int[] table = AesEngine.encryptionTable;
            int round = 1;
            // Each pass does two rounds, alternating between the t words and the state. With
            // rounds = 10, passes cover rounds 1–8 and leave round = 9.
            while (round < engine.rounds - 1) {
                // Each new word combines one byte from each of the four state words, taken in
                // rotating order, through table lookups plus the round key.
                int t0 = table[engine.state0 & 0xff] ^ AesEngine.shift(table[engine.state1 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[engine.state2 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[engine.state3 >> 24 & 0xff], 8) ^ workingKey[round][0];
                int t1 = table[engine.state1 & 0xff] ^ AesEngine.shift(table[engine.state2 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[engine.state3 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[engine.state0 >> 24 & 0xff], 8) ^ workingKey[round][1];
                int t2 = table[engine.state2 & 0xff] ^ AesEngine.shift(table[engine.state3 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[engine.state0 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[engine.state1 >> 24 & 0xff], 8) ^ workingKey[round][2];
                int t3 = table[engine.state3 & 0xff] ^ AesEngine.shift(table[engine.state0 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[engine.state1 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[engine.state2 >> 24 & 0xff], 8) ^ workingKey[round][3];
                int nextRound = round + 1;
                engine.state0 = table[t0 & 0xff] ^ AesEngine.shift(table[t1 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[t2 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[t3 >> 24 & 0xff], 8) ^ workingKey[nextRound][0];
                engine.state1 = table[t1 & 0xff] ^ AesEngine.shift(table[t2 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[t3 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[t0 >> 24 & 0xff], 8) ^ workingKey[nextRound][1];
                engine.state2 = table[t2 & 0xff] ^ AesEngine.shift(table[t3 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[t0 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[t1 >> 24 & 0xff], 8) ^ workingKey[nextRound][2];
                engine.state3 = table[t3 & 0xff] ^ AesEngine.shift(table[t0 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[t1 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[t2 >> 24 & 0xff], 8) ^ workingKey[nextRound][3];
                round += 2;
            }
            // The last full table round uses workingKey[round], which is rounds − 1.
            int r0 = table[engine.state0 & 0xff] ^ AesEngine.shift(table[engine.state1 >> 8 & 0xff], 24)
                    ^ AesEngine.shift(table[engine.state2 >> 16 & 0xff], 16)
                    ^ AesEngine.shift(table[engine.state3 >> 24 & 0xff], 8) ^ workingKey[round][0];
            int r1 = table[engine.state1 & 0xff] ^ AesEngine.shift(table[engine.state2 >> 8 & 0xff], 24)
                    ^ AesEngine.shift(table[engine.state3 >> 16 & 0xff], 16)
                    ^ AesEngine.shift(table[engine.state0 >> 24 & 0xff], 8) ^ workingKey[round][1];
            int r2 = table[engine.state2 & 0xff] ^ AesEngine.shift(table[engine.state3 >> 8 & 0xff], 24)
                    ^ AesEngine.shift(table[engine.state0 >> 16 & 0xff], 16)
                    ^ AesEngine.shift(table[engine.state1 >> 24 & 0xff], 8) ^ workingKey[round][2];
            int r3 = table[engine.state3 & 0xff] ^ AesEngine.shift(table[engine.state0 >> 8 & 0xff], 24)
                    ^ AesEngine.shift(table[engine.state1 >> 16 & 0xff], 16)
                    ^ AesEngine.shift(table[engine.state2 >> 24 & 0xff], 8) ^ workingKey[round][3];
            // The final round uses only S-box substitution, with no table mixing, and key row
            // round + 1, which is workingKey[rounds].
            byte[] sBox = AesEngine.sBox;
            int[] lastKey = workingKey[round + 1];
            int out0 = sBox[r0 & 0xff] & 0xff ^ (sBox[r1 >> 8 & 0xff] & 0xff) << 8 ^ (sBox[r2 >> 16 & 0xff] & 0xff) << 16
                    ^ sBox[r3 >> 24 & 0xff] << 24 ^ lastKey[0];
            // The result is also written back into the engine's state fields.
            engine.state0 = out0;
            int out1 = sBox[r1 & 0xff] & 0xff ^ (sBox[r2 >> 8 & 0xff] & 0xff) << 8 ^ (sBox[r3 >> 16 & 0xff] & 0xff) << 16
                    ^ sBox[r0 >> 24 & 0xff] << 24 ^ lastKey[1];
            engine.state1 = out1;
            int out2 = sBox[r2 & 0xff] & 0xff ^ (sBox[r3 >> 8 & 0xff] & 0xff) << 8 ^ (sBox[r0 >> 16 & 0xff] & 0xff) << 16
                    ^ sBox[r1 >> 24 & 0xff] << 24 ^ lastKey[2];
            engine.state2 = out2;
            int out3 = sBox[r3 & 0xff] & 0xff ^ (sBox[r0 >> 8 & 0xff] & 0xff) << 8 ^ (sBox[r1 >> 16 & 0xff] & 0xff) << 16
                    ^ sBox[r2 >> 24 & 0xff] << 24 ^ lastKey[3];
            engine.state3 = out3;
            // Output words are unpacked little-endian, matching how the input was packed.
            keystreamBlock[0] = (byte) out0;
            keystreamBlock[1] = (byte) (out0 >> 8);
            keystreamBlock[2] = (byte) (out0 >> 16);
            keystreamBlock[3] = (byte) (out0 >> 24);
            keystreamBlock[4] = (byte) out1;
            keystreamBlock[5] = (byte) (out1 >> 8);
            keystreamBlock[6] = (byte) (out1 >> 16);
            keystreamBlock[7] = (byte) (out1 >> 24);
            keystreamBlock[8] = (byte) out2;
            keystreamBlock[9] = (byte) (out2 >> 8);
            keystreamBlock[10] = (byte) (out2 >> 16);
            keystreamBlock[11] = (byte) (out2 >> 24);
            keystreamBlock[12] = (byte) out3;
            keystreamBlock[13] = (byte) (out3 >> 8);
            keystreamBlock[14] = (byte) (out3 >> 16);
            keystreamBlock[15] = (byte) (out3 >> 24);

            // Only chunkSize bytes are XORed; the unused keystream of a short final chunk is
            // dropped, because the counter moves on.
            for (int j = 0; j < chunkSize; j++) {
                block[blockIndex + j] = (byte) (block[blockIndex + j] ^ keystreamBlock[j]);
            }

            counter++;
            // The index advances a full 16 even after a short chunk, which ends the loop.
            blockIndex += i;
        }
        // A length of 0 skips the loop entirely, leaves the MAC untouched and returns 0.
        return length;
    }

}
