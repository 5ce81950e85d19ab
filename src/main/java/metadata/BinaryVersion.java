/*
 * Represents a version as an int array. VersionReader reads one from a stream as a count followed
 * by that many integers. The constructor copies its arguments before passing them to the base
 * class, so later changes to the caller's array do not reach the version. For example, a stream
 * holding 3, 1, 0, 7 yields the same numbers as BINARY_VERSION.
 */
package metadata;

import app.collections.Intrinsics;

import versioning.BaseBinaryVersion;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import ranges.IntIterable;
import ranges.IntIteratorState;
import ranges.IntRange;

import collections.CollectionUtils;
import collections.CollectionsKt;
import collections.IntIterator;

/**
 * A binary version made of a sequence of integers.
 */
public final class BinaryVersion extends BaseBinaryVersion {
    /**
     * The current version, 1.0.7.
     */
    public static final BinaryVersion BINARY_VERSION = new BinaryVersion(1, 0, 7);

    static {
        new BinaryVersion();
    }

    public BinaryVersion(int... numbers) {
        super(copyNumbers(numbers));
    }

    private static int[] copyNumbers(int[] numbers) {
        Intrinsics.checkNotNullParameter(numbers, "numbers");

        return Arrays.copyOf(numbers, numbers.length);
    }

    public static final class VersionReader {
        // Reads a count followed by that many integers; DataInputStream reads them in big-endian order.
        public static BinaryVersion read(InputStream stream) {
            try {
                DataInputStream input = new DataInputStream(stream);
                // A count of zero or less makes the range 1..size empty, so no integers are read
                // and the version has no numbers.
                int size = input.readInt();
                IntIterable range = new IntRange(1, size, 1);
                ArrayList<Integer> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();

                while (((IntIteratorState) iterator).hasNext) {
                    ((IntIterator) iterator).nextInt();
                    result.add(Integer.valueOf(input.readInt()));
                }

                int[] values = CollectionUtils.toIntArray(result);
                int[] numbers = Arrays.copyOf(values, values.length);
                return new BinaryVersion(numbers);
            } catch (Throwable thrown) {
                // Any failure is rethrown unchanged, not wrapped. That includes the EOFException
                // readInt raises when the stream ends early.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Erasure makes the cast unchecked, so the original throwable is thrown. The
            // RuntimeException return type only lets callers write throw in front of the call.
            throw (T) thrown;
        }
    }
}
