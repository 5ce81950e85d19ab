/*
 * Maps an editorial page name to a file URI inside a configurable directory. The name is
 * translated first, and null is returned when no directory is set or the file does not exist.
 */
package editorial.storage;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import app.translation.TextTranslator;

import java.io.File;

import com.allevan.lorroren.editorial.repository.EditorialPageRepository;

public final class EditorialFileResolver implements EditorialPageRepository {
    public final TextTranslator localization;
    /**
     * Null until setDirectory is called; while null, resolveUri returns null without calling the
     * translator.
     */
    public String directory;

    public EditorialFileResolver(TextTranslator textTranslator) {
        Intrinsics.checkNotNullParameter(textTranslator, "localizationService");
        this.localization = textTranslator;
    }

    @Override // editorial.storage.EditorialFiles
    public final void setDirectory(String directory) {
        this.directory = directory;
    }

    @Override // editorial.storage.EditorialFiles
    public final Uri resolveUri(String editorialPageFileName) {
        Intrinsics.checkNotNullParameter(editorialPageFileName, "editorialPageFileName");
        String directoryPath = this.directory;
        if (directoryPath == null) {
            return null;
        }
        File file = new File(directoryPath);
        String translatedName = this.localization.translate(editorialPageFileName);
        // Falls back to the given name when the translator returns null.
        if (translatedName == null) {
            translatedName = editorialPageFileName;
        }
        File pageFile = new File(file, translatedName);
        // Only an existing file yields a URI; a missing one returns null below.
        if (pageFile.exists()) {
            return Uri.fromFile(pageFile);
        }
        return null;
    }
}
