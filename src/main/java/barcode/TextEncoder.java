/*
 * Turns message data into base-900 codeword values, each appended to a StringBuilder as one char.
 * Byte compaction packs six bytes into five codewords after a mode switch codeword. Numeric
 * compaction converts digit runs in blocks of up to 44. Text compaction walks four submodes and
 * packs its base-30 values two to a codeword, using index tables built once from the character
 * tables.
 */
package barcode;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class TextEncoder {
    public static final byte[] mixedTable = new byte[]{};
    public static final byte[] punctTable = new byte[]{};

    public static final byte[] mixedIndex = new byte[128];
    public static final byte[] punctIndex = new byte[128];

    public static final Charset encoding = StandardCharsets.ISO_8859_1;

    static {
        Arrays.fill(mixedIndex, (byte) -1);

        for (int i = 0; i < mixedTable.length; i++) {
            byte c = mixedTable[i];
            if (c > 0)
                mixedIndex[c] = (byte) i;
        }

        Arrays.fill(punctIndex, (byte) -1);

        for (int i = 0; i < punctTable.length; i++) {
            byte c = punctTable[i];
            if (c > 0)
                punctIndex[c] = (byte) i;
        }
    }

    /**
     * Picks one of three mode switch codewords before the payload: the first for a single byte
     * with startMode 0, the second when the length is a multiple of six so every byte falls in a
     * six-byte group, and the third otherwise.
     */
    public static void encodeByteCompaction(byte[] b, int length, int startMode, StringBuilder s) {
        if (length == 1 && startMode == 0) {
            s.append('\u0391'); // mode switch codeword
        } else if (length % 6 == 0) {
            s.append('\u039C'); // mode switch codeword
        } else {
            s.append('\u0385'); // mode switch codeword
        }

        int tMax;
        int i = 0;
        if (length >= 6) {// need at least six bytes at the end

            char[] t = new char[5];
            tMax = length - 6;
            // Each pass reads six bytes as one unsigned 48-bit big-endian number and writes it as
            // five base-900 digits, most significant first; five are enough because 2^48 is about
            // 2.8e14 and 900^5 about 5.9e14. With length 8, i becomes 6, exceeds tMax 2, and two
            // bytes remain.
            while (true) {
                int j;
                long d = 0;
                for (j = 0; j < 6; ++j) d = (d << 8) + ((int) b[i + j] & 0xFF);
                for (j = 0; j < 5; ++j) {
                    t[j] = (char) (d % 900);
                    d /= 900;
                }
                for (j = 5 - 1; j >= 0; --j) s.append(t[j]);
                i += 6;
                if (i > tMax) break;
            }

        }

        // Leftover bytes, or all bytes when length is below six, become one codeword each, holding
        // the unsigned value 0 to 255.
        for (; i < length; ++i) s.append((char) ((int) b[i] & 0xFF));
    }

    /**
     * Splits the digits from offset into blocks of at most 44 and prefixes each block with "1" so
     * its leading zeros survive. Each block is then written in base 900, most significant codeword
     * first; the digits 05 become 105, a single codeword 105. A non-digit makes the BigInteger
     * constructor throw NumberFormatException, and length 0 appends nothing.
     */
    public static void encodeNumeric(int offset, int length, String s, StringBuilder bitStream) {
        StringBuilder buffer = new StringBuilder(length / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900);
        BigInteger zero = BigInteger.valueOf(0);

        int i = 0;
        while (i < length) {
            buffer.setLength(0);
            int n = Math.min(44, length - i);
            BigInteger t1 = new BigInteger("1" + s.substring(offset + i, offset + i + n));

            // Remainders come out least significant first, so the loop below reverses them.
            do {
                buffer.append((char) (t1.mod(num900)).intValue());
                t1 = t1.divide(num900);
            } while (!t1.equals(zero));

            for (int j = buffer.length() - 1; j >= 0; j--) bitStream.append(buffer.charAt(j));
            i += n;
        }
    }

    /**
     * Encodes count characters from startPos, beginning in submode initScase (0 upper, 1 lower, 2
     * mixed, any other value punctuation). It returns the submode in force at the end so a later
     * call can resume from it. A submode change uses continue without advancing idx, so the same
     * character is examined again. count must be at least one because a character is read before
     * the end test, and non-letters must be below 128 for the index lookups.
     */
    public static int encodeText(CharSequence msgBuf, int startPos, int count, StringBuilder sb, int initScase) {
        StringBuilder tmp = new StringBuilder(count);
        int subMode = initScase;
        int idx = 0;
        while (true) {
            int ci = msgBuf.charAt(startPos + idx);
            switch (subMode) {
                case 0 -> {
                    if (isUpperCase((char) ci)) {
                        if (ci == 32) tmp.append('\u001A');
                        else tmp.append((char) (ci - 65));
                    } else if (isLowerCase((char) ci)) {
                        subMode = 1;
                        tmp.append('\u001B');
                        continue;
                    } else {
                        if (mixedIndex[ci] != -1) {
                            subMode = 2;
                            tmp.append('\u001C');
                            continue;
                        } else {
                            tmp.append('\u001D');
                            tmp.append((char) (punctIndex[ci]));
                        }
                    }
                }
                case 1 -> {
                    if (isLowerCase((char) ci)) {
                        if (ci == 32) tmp.append('\u001A');
                        else tmp.append((char) (ci - 97));
                    } else if (isUpperCase((char) ci)) {
                        // An uppercase letter in lower submode emits 27 and the letter but keeps
                        // submode 1, so the switch covers this character only.
                        tmp.append('\u001B');
                        tmp.append((char) (ci - 65));
                    } else {
                        if (mixedIndex[ci] != -1) {
                            tmp.append('\u001C');
                            subMode = 2;
                            continue;
                        } else {
                            tmp.append('\u001D');
                            tmp.append((char) (punctIndex[ci]));
                        }
                    }
                }
                case 2 -> {
                    byte t = mixedIndex[ci];
                    if (t != -1) tmp.append((char) t);
                    else {
                        if (isUpperCase((char) ci)) {
                            subMode = 0;
                            tmp.append('\u001C');
                            continue;
                        } else if (isLowerCase((char) ci)) {
                            subMode = 1;
                            tmp.append('\u001B');
                            continue;
                        } else {
                            // Latches into punctuation only when the next character also has a
                            // punctuation entry; otherwise the 29 below shifts for one character.
                            if (startPos + idx + 1 < count && punctIndex[msgBuf.charAt(startPos + idx + 1)] != -1) {
                                subMode = 3;
                                tmp.append('\u0019');
                                continue;
                            } else {
                                tmp.append('\u001D');
                                tmp.append((char) (punctIndex[ci]));
                            }
                        }
                    }
                }
                default -> {
                    byte t = punctIndex[ci];
                    if (t != -1) tmp.append((char) t);
                    else {
                        subMode = 0;
                        tmp.append('\u001D');
                        continue;
                    }
                }
            }
            ++idx;
            if (idx >= count) break;
        }

        // Packs the base-30 values in pairs as 30 times the first plus the second, so 1 then 2
        // give 32; an odd final value v is padded to 30v + 29.
        int l = tmp.length();
        int c = '\0';
        for (int i = 0; i < l; ++i) {
            if ((i % 2) != 0) sb.append((char) (c = 30 * c + tmp.charAt(i)));
            else c = tmp.charAt(i);
        }

        if ((l % 2) != 0) sb.append((char) (30 * c + 29)); // ending to full code word

        return subMode;
    }

    /**
     * Both tests accept space (32), so a space becomes 26 in either letter submode without a
     * switch.
     */
    public static boolean isUpperCase(char idx) {
        return idx == 32 || idx >= 65 && idx <= 90;
    }

    public static boolean isLowerCase(char idx) {
        return idx == 32 || idx >= 97 && idx <= 122;
    }
}
