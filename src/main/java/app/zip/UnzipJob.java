/*
 * Coroutine body that extracts one archive entry to disk. It opens a split-aware stream over the
 * zip model and moves to the entry's local header, first switching split part if needed. It then
 * reads the entry through a `ZipInputStream` using the extractor's password. Directories are
 * created; files are written in 256 KiB chunks, then get their attributes and DOS modification
 * time. With `ignoreErrors` set, a failure ends the job quietly after the streams are closed;
 * otherwise it propagates unchanged.
 */
package app.zip;

import app.utils.MiscHelpers;

import app.functions.BindingFactory;

import app.collections.Intrinsics;

import app.zipstreams.SplitInputStream;
import app.zipstreams.ZipInputStream;

import app.zipmodels.FileHeader;
import app.zipmodels.Zip4jConfig;
import app.zipmodels.ZipModel;

import app.zipexceptions.ZipException;

import app.extraction.ZipExtractor;

import app.coroutinescope.CoroutineScope;

import com.google.android.gms.internal.measurement.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import app.kotlinbase.Unit;
import app.kotlinbase.ResultKt;

import app.ui.nav.FlowKt;

import app.coroutines.Continuation;

import app.coroutinesjvm.DebugMetadata;
import app.coroutinesjvm.SuspendLambda;

@DebugMetadata(c = "com.allevan.toolkit.zip.TKZipExtractor$createUnzipJob$1", f = "Zip4jExtension.kt", l = {}, m = "invokeSuspend")
public final class UnzipJob extends SuspendLambda implements BindingFactory {

    public final ZipModel zipModel;
    public final ZipExtractor extractor;
    public final FileHeader fileHeader;
    // when set, a failed entry is skipped instead of rethrown
    public final boolean ignoreErrors;

    public UnzipJob(ZipModel zipModel, ZipExtractor extractor, FileHeader fileHeader, boolean ignoreErrors, Continuation<? super UnzipJob> continuation) {
        super(2, (Continuation) continuation);
        this.zipModel = zipModel;
        this.extractor = extractor;
        this.fileHeader = fileHeader;
        this.ignoreErrors = ignoreErrors;
    }

    @Override
    public final Object invoke(Object obj, Object _receiver) {
        // Builds a fresh instance bound to the completion and runs its body at once with Unit as
        // the resume value.
        return ((UnzipJob) create((CoroutineScope) obj, (Continuation) _receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies all four captured values, so each run has its own independent state.
        return (Continuation<Unit>) (Continuation) new UnzipJob(this.zipModel, this.extractor, this.fileHeader, this.ignoreErrors, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ZipExtractor extractor = this.extractor;
            // A failed resume result is rethrown before any file is opened.
            ResultKt.throwOnFailure(obj);
            SplitInputStream zipFile = null;
            ZipInputStream zipInputStream = null;
            OutputStream outputStream = null;
            try {
                zipFile = FlowKt.createSplitInputStream(this.zipModel);
                // Entry names are decoded with the platform default charset, and the stream buffer
                // is 262144 bytes (256 KiB).
                zipInputStream = new ZipInputStream(zipFile, (char[]) extractor.password, new Zip4jConfig(Charset.defaultCharset(), 262144));
                boolean splitArchive = zipFile.isSplitZipFile;
                FileHeader fileHeader = this.fileHeader;
                // An entry can start in a different split part. For example, if part 0 is open and
                // `diskNumberStart` is 2, part 2 is opened and the counter is set to 2.
                if (splitArchive && zipFile.currentSplitFileCounter != fileHeader.diskNumberStart) {
                    zipFile.openRandomAccessFileForIndex(fileHeader.diskNumberStart);
                    zipFile.currentSplitFileCounter = fileHeader.diskNumberStart;
                }

                // Seeking to the local header offset lets `getNextEntry` read this entry's header
                // and leave the stream at its data.
                zipFile.randomAccessFile.seek(fileHeader.offsetLocalHeader);
                zipInputStream.getNextEntry(fileHeader);

                String filePath = ((File) extractor.destinationDir).getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(filePath, "getAbsolutePath(...)");
                String fileName = fileHeader.fileName;
                Intrinsics.checkNotNullExpressionValue(fileName, "getFileName(...)");
                // The extractor chooses the output path from the destination directory and the
                // entry name.
                File pfHeader = ZipExtractor.determineOutputFile(extractor, fileHeader, filePath, fileName);

                if (fileHeader.isDirectory) {
                    // An existing directory is accepted. A missing one that `mkdirs` cannot create
                    // raises `ZipException`.
                    if (!pfHeader.exists() && !pfHeader.mkdirs()) {
                        throw new ZipException("Could not create directory: " + pfHeader);
                    }
                } else {
                    ZipExtractor.createParentDirectories(extractor, pfHeader);
                    byte[] buff = new byte[262144];
                    FileOutputStream extInFile = new FileOutputStream(pfHeader);
                    outputStream = extInFile;
                    // `read` returns -1 at the end of the entry's data. 256 * 1024 below equals
                    // the same 262144-byte chunk size.
                    int readLen = zipInputStream.read(buff, 0, 262144);

                    while (readLen != -1) {
                        extInFile.write(buff, 0, readLen);
                        readLen = zipInputStream.read(buff, 0, 256 * 1024);
                    }
                }

                try {
                    Path path = pfHeader.toPath();
                    // External attributes are applied before the timestamp, on both files and
                    // directories.
                    FileUtils.setFileAttributes(path, fileHeader.externalFileAttributes);
                    // A zero time means none is stored, so the timestamp step is skipped in that
                    // case.
                    if (fileHeader.lastModifiedTime > 0 && Files.exists(path)) {
                        try {
                            Files.setLastModifiedTime(path, FileTime.fromMillis(MiscHelpers.dosTimeToMillis(fileHeader.lastModifiedTime)));
                        } catch (Exception e) {
                            // the file keeps its current timestamp
                        }
                    }
                } catch (NoSuchMethodError unused) {
                    // Used when the NIO call is not available on the platform;
                    // `File.setLastModified` sets the converted DOS time instead.
                    pfHeader.setLastModified(MiscHelpers.dosTimeToMillis(fileHeader.lastModifiedTime));
                }
            } catch (Throwable th) {
                try {
                    // The finally block closes every opened stream whether the error is rethrown
                    // or swallowed. `Unit` is returned only when errors are ignored.
                    if (!this.ignoreErrors) {
                        throw th;
                    }
                } finally {
                    if (zipFile != null) {
                        zipFile.close();
                    }
                    if (zipInputStream != null) {
                        zipInputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
                return Unit.INSTANCE;
            }
            // Success path: the streams are closed here. `outputStream` stays null for directory
            // entries.
            zipFile.close();
            zipInputStream.close();
            if (outputStream != null) {
                outputStream.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable th2) {
            // The original throwable, checked or not, propagates without wrapping.
            throw rethrowUnchecked(th2);
        }
    }

    // The generic cast is erased, so any Throwable is thrown as-is. The `RuntimeException` return
    // type only lets callers write `throw`; the method never returns.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
