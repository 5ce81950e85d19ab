/*
 * Deletes project directories under the file store's directory whose names match a
 * letters-or-digits, hyphen, four-digit pattern and are not in the keep set. Listing goes through
 * RegexDirectoryFilter, so plain files are never touched, and each deletion goes through the file
 * store.
 */
package app.content3;

import app.files.FileStore;

import kotlin.text.Regex;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ProjectDirectoryCleaner implements ProjectsCleaner {

    public final FileStore storage;

    public ProjectDirectoryCleaner(FileStore storage) {
        this.storage = storage;
    }

    /**
     * Deletes the project directories (named like name-1234) that are not kept.
     *
     * @param projectsToKeep The projects that shouldn't be removed.
     */
    @Override
    public final void clean(Set<String> projectsToKeep) {
        // The whole name must match: demo-1234 and -1234 match, but demo-12 and demo-12345 do not.
        Regex regex = new Regex("[a-zA-Z0-9]*-[0-9]{4}");
        FileStore fileStore = storage;
        File[] directories = fileStore.getFilesDir2().listFiles(new RegexDirectoryFilter(regex));
        List<File> arrayList = null;
        // listFiles returns null when the directory cannot be listed, and then nothing is deleted.
        if (directories != null) {
            arrayList = new ArrayList<>();
            for (File file : directories) {
                // The check compares bare directory names, so keep entries must be names, not
                // paths.
                if (!projectsToKeep.contains(file.getName())) {
                    arrayList.add(file);
                }
            }
        }
        if (arrayList != null) {
            Iterator<File> it = arrayList.iterator();
            while (it.hasNext()) {
                File directory = it.next();
                fileStore.delete(directory);
            }
        }
    }
}
