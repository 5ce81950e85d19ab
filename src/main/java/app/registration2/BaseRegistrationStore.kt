package app.registration2

import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import model.SerializableModel
import java.io.File

/**
 * The "recipe" store of the Pelvalia registration: reads a registration configuration file and
 * keeps it in the holder, where the registration's users read it back.
 */
open class BaseRegistrationStore(
    @JvmField val configurationHolder: RegistrationConfigurationHolder,
) {
    /** Name of the registration's files (the bundled asset is looked up under it). */
    @JvmField
    val storePath: String = "registration"

    /**
     * Decodes the configuration in [file] with the app's Json (a decoding failure is logged and
     * rethrown) and stores it in the holder.
     */
    open suspend fun storeFile(file: File) {
        configurationHolder.store.value =
            SerializableModel.decode(RegistrationConfiguration.serializer(), file.readText())
    }
}
