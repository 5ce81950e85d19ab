// Stand-in for com.budiyev.android:code-scanner's CodeScanner, which the registry does not serve.
// There is no camera here: the preview is a state, and a decoded code reaches the decode callback
// through decode(), as the library does once ZXing has read a camera frame. Only what the app calls
// is there.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public final class CodeScanner {
    private final Context context;
    private final CodeScannerView scannerView;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView scannerView) {
        this.context = context;
        this.scannerView = scannerView;
        scannerView.setCodeScanner(this);
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void stopPreview() {
        previewActive = false;
    }

    public void releaseResources() {
        previewActive = false;
    }

    /**
     * A code read from a frame: the preview stops, as the library does after each decode, and the
     * callback gets the code. Frames are only read while the preview is active.
     */
    public void decode(String text) {
        if (!previewActive) {
            return;
        }
        previewActive = false;
        if (decodeCallback != null) {
            decodeCallback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        }
    }
}
