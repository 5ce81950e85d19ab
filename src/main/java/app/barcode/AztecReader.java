/*
 * Decodes an Aztec symbol from a luminance source by running detection and decoding up to twice:
 * first with the detector flag false, then with it true. It builds a Result from whichever attempt
 * succeeds. The result points go to an optional callback hint, and byte segments and the
 * error-correction level are copied into the result only when present. reset has nothing to clear,
 * because each decode builds its own detector.
 */
package app.barcode;

import app.barcode.common.DecoderResult;

import app.barcode.core.BarcodeFormat;
import com.google.zxing.ResultPoint;
import app.barcode.core.DecodeHintType;
import app.barcode.core.FormatException;
import app.barcode.core.NotFoundException;
import app.barcode.core.Reader2;
import app.barcode.core.Result;
import app.barcode.core.ResultMetadataType;
import app.barcode.core.ResultPointCallback;

import app.barcode.decoder.AztecDecoder;

import app.barcode.detector.AztecDetector;

import ripple.LuminanceSource;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader2 {
    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(LuminanceSource luminanceSource, Map<DecodeHintType, ?> map)
            throws NotFoundException, FormatException {
        // One detector serves both attempts; only the flag passed to detect differs.
        AztecDetector aztecDetector = new AztecDetector(luminanceSource.a());
        DecoderResult decoderResult = null;
        ResultPoint[] binaryBitmapArr = null;
        // Failures from the first attempt are held, not thrown, so the second attempt still runs.
        NotFoundException e = null;

        FormatException e2 = null;
        try {
            AztecDetectionResult aztecDetectionResult = aztecDetector.detect(false);
            binaryBitmapArr = aztecDetectionResult.points;
            decoderResult = new AztecDecoder().decode(aztecDetectionResult);
        } catch (NotFoundException e5) {
            e = e5;
        } catch (FormatException e6) {
            e2 = e6;
        }
        // Second attempt with the detector flag set; the first failure wins if both fail
        if (decoderResult == null) {
            try {
                AztecDetectionResult aztecDetectionResult2 = aztecDetector.detect(true);
                binaryBitmapArr = aztecDetectionResult2.points;
                decoderResult = new AztecDecoder().decode(aztecDetectionResult2);
            } catch (NotFoundException | FormatException e8) {
                // Precedence when the second attempt fails: the first attempt's NotFoundException,
                // then its FormatException, and otherwise the second attempt's own exception. For
                // example, a first FormatException and a second NotFoundException throw the
                // FormatException.
                if (e != null) {
                    throw e;
                } else if (e2 != null) {
                    throw e2;
                } else {
                    throw e8;
                }
            }
        }
        if (map != null) {
            ResultPointCallback resultPointCallback = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (resultPointCallback != null) {
                // binaryBitmapArr holds the points of whichever attempt succeeded. The callback is
                // called once per point.
                int length = binaryBitmapArr.length;
                for (int i = 0; i < length; i++) {
                    ResultPoint resultPoint = binaryBitmapArr[i];
                    resultPointCallback.a();
                }
            }
        }
        BarcodeFormat barcodeFormat = BarcodeFormat.AZTEC;
        System.currentTimeMillis();
        byte[] bArr = decoderResult.a;
        String str = decoderResult.b;
        Result result = new Result(str, bArr, binaryBitmapArr, barcodeFormat, 0);
        List list = decoderResult.c;
        // Metadata entries are added only for non-null values, so an absent segment list or
        // error-correction level leaves that metadata type unset.
        if (list != null) {
            result.b(ResultMetadataType.BYTE_SEGMENTS, list);
        }
        String str2 = decoderResult.d;
        if (str2 != null) {
            result.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, str2);
        }
        return result;
    }
}
