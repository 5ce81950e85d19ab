package app.barcode;

import app.barcode.common.BitMatrix;

import app.barcode.core.BinaryBitmap;

/**
 * Holds the detector output passed to the decoder: the sampled bit matrix, the corner points, the
 * mirrored flag, and the layer and codeword counts.
 */
public final class AztecDetectionResult {

    public final BinaryBitmap[] points;
    public final BitMatrix matrix;
    public final boolean mirrored;
    public final int layers;
    public final int codeWords;

    public AztecDetectionResult(BitMatrix matrix, BinaryBitmap[] points, boolean mirrored, int layers,
                         int codeWords) {
        this.matrix = matrix;
        this.points = points;
        this.mirrored = mirrored;
        this.layers = layers;
        this.codeWords = codeWords;
    }
}
