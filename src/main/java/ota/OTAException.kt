/*
 * Sealed, so a when over it covers exactly MissingUrl, which keeps the content that had no url,
 * and Download, which keeps the failure as its cause.
 */
package ota

import com.allevan.core.content.ota.OTAContent

/**
 * The failures of fetching an over-the-air content.
 */
sealed class OTAException(message: String, cause: Throwable? = null) : Exception(message, cause) {

    class MissingUrl(val content: OTAContent) : OTAException("The OTA content has no archive url: $content")

    class Download(cause: Throwable) : OTAException("The OTA content could not be downloaded", cause)
}
