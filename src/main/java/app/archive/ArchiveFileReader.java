/*
 * Declares a suspending read of one file from a ContentArchive, given an id, a file count and a
 * target path, resuming with a File.
 */
package app.archive;

import com.allevan.core.content.archive.ContentArchive;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface ArchiveFileReader {

    Object readArchiveFile(ContentArchive archive, int id, int files, File pathname, Continuation<? super File> continuation);
}
