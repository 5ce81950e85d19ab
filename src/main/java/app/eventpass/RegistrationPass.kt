/*
 * Decodes the project's stored registration and derives the pass's QR code and first name from it.
 * The registration flow is cold: each collection of qrCode or firstName reads local storage again,
 * decodes once and emits a single value, so two collectors cause two reads.
 */
package app.eventpass

import app.installation.LocalStorageName
import app.installation.LocalStorageNodes
import app.installation.LocalStorageResolver
import com.allevan.pelvalia.registration.model.RegistrationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import model.SerializableModel

/**
 * The attendee's pass from the project's registration: the RegistrationData the registration
 * keeps under the project's "registration" key, read when the flows are collected.
 */
internal class RegistrationPass(storage: LocalStorageResolver) {
    private val registration: Flow<RegistrationData?> = flow {
        val key = LocalStorageNodes.keyOf(storage.projectNode).child(LocalStorageName("registration"))
        // A missing item emits null, which both derived flows turn into null.
        emit(storage.storage.getItem(key)?.let { SerializableModel.decode(RegistrationData.serializer(), it) })
    }

    /** The registration's QR code, the value of the pass's barcode. */
    val qrCode: Flow<String?> = registration.map { it?.qrCode }

    /** The attendee's first name. */
    val firstName: Flow<String?> = registration.map { it?.attendee?.firstName }
}
