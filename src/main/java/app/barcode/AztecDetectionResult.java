/*
 * Immutable holder for one Aztec detection: the sampled bit matrix, the result points, a mirrored
 * flag, the layer count and the codeword count. AztecReader passes it to the decoder.
 */
package app.barcode;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.ResultPoint;

public final class AztecDetectionResult {

    public final ResultPoint[] points;
    public final BitMatrix matrix;
    public final boolean mirrored;
    public final int layers;
    public final int codeWords;

    /**
     * Stores each argument as given. The points array is kept by reference, so later changes to it
     * show through points.
     */
    public AztecDetectionResult(BitMatrix matrix, ResultPoint[] points, boolean mirrored, int layers,
                         int codeWords) {
        this.matrix = matrix;
        this.points = points;
        this.mirrored = mirrored;
        this.layers = layers;
        this.codeWords = codeWords;
    }
}
