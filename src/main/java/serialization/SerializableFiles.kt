/*
 * Extension that writes a model's encoded text to a file, replacing any earlier content.
 */
@file:JvmName("SerializableFiles")

package serialization

import model.SerializableModel
import java.io.File

/** Writes the model, encoded with the app's Json, to the file. */
fun <T> SerializableModel<T>.writeToPath(file: File) {
    file.writeText(SerializableModel.ModelDefaults.encode(this))
}
