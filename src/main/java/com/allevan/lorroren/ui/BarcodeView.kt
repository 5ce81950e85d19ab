/*
 * Renders barcodeValue into a bitmap each time the value or the view's size changes, using ZXing's
 * MultiFormatWriter in PDF417 mode. The matrix is converted to pixels row by row and set as the
 * image.
 */
package com.allevan.lorroren.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/**
 * Shows a value as a PDF417 barcode (ZXing), drawn at the view's size: black bars on white.
 * The barcode is drawn again when the value or the size changes; a null or empty value clears it.
 */
class BarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /**
     * Setting the value redraws at once, even when it equals the previous one.
     */
    var barcodeValue: String? = null
        set(value) {
            field = value
            render()
        }

    /**
     * Before the first layout the view's size is 0, so this call is what draws a value set early.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        render()
    }

    private fun render() {
        val value = barcodeValue
        // Clears the image whenever there is nothing to draw or no size to draw at.
        if (value.isNullOrEmpty() || width == 0 || height == 0) {
            setImageBitmap(null)
            return
        }
        // MARGIN 0 drops the writer's quiet zone so the bars fill the requested area; the bitmap
        // then takes the matrix's own width and height, not the view's.
        val matrix = MultiFormatWriter().encode(
            value, BarcodeFormat.PDF_417, width, height, mapOf(EncodeHintType.MARGIN to 0)
        )
        // Row-major order, as createBitmap expects: with a matrix width of 100, index 250 is x 50,
        // y 2.
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        // Creates a new bitmap on every render; the previous one is simply replaced as the image.
        setImageBitmap(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
    }
}
