/*
 * Registers the attendee, opens the event pass, and waits until the barcode image is set. The
 * shown name and code are checked. The image's pixels are then read out and decoded with the ZXing
 * PDF417 reader, so the drawn barcode must carry the same code as the text.
 */
package com.allevan.app

import android.graphics.drawable.BitmapDrawable
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.pdf417.PDF417Reader
import eventpass.EventPassFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The event pass link, once the attendee registered: their name and the barcode of their code. */
@RunWith(RobolectricTestRunner::class)
class PelvaliaEventPassRoutesTest : PelvaliaApp() {
    @Test
    fun theEventPassShowsTheAttendeesNameAndTheBarcodeOfTheirCode() {
        val pass = shownFromLink<EventPassFragment>(registered(), "event-pass").single()
        waitFor { pass.barcode.drawable != null }
        assertEquals(listOf("Ada", "PASS-ADA-7"), listOf(pass.firstName.text.toString(), pass.barcodeValue.text.toString()))
        val bitmap = (pass.barcode.drawable as BitmapDrawable).bitmap
        // A stride equal to the width fills the array row by row from the top-left corner, the
        // layout that RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // HybridBinarizer turns luminance into black and white, and decode throws if it finds no
        // PDF417 symbol.
        val barcode = PDF417Reader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals("PASS-ADA-7", barcode.text)
    }
}
