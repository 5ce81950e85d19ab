/*
 * Runs one blocking zip4j extraction inside withContext, on the context of the given scope, and
 * turns zip4j's errors into the app's own exception types. extractEncrypted builds an ExtractBlock
 * carrying the archive, the target folder and the password, and withContext calls it. The block
 * never suspends, so it either returns Unit or throws.
 */
package app.zip;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

/**
 * The app's zip client: extracts password-protected archives with zip4j, on its scope's
 * dispatcher. A wrong password fails with UnZipException.WrongPasswordException, any other zip
 * failure with UnZipException.UnknownUnZipException.
 */
public final class ZipProcessor implements ZipArchiveOperations {
    public final CoroutineScope scope;

    public ZipProcessor(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public Object extractEncrypted(File zipFile, File destDir, String password, Continuation continuation) {
        // The calling coroutine waits here until the block returns or throws; the thread the
        // extraction runs on is the one the scope's context dispatches to.
        return BuildersKt.withContext(scope.getCoroutineContext(), new ExtractBlock(zipFile, destDir, password), continuation);
    }

    // The withContext block: runs the extraction to its end without suspending.
    static final class ExtractBlock implements Function2<Object, Object, Object> {
        final File zipFile;
        final File destDir;
        final String password;

        ExtractBlock(File zipFile, File destDir, String password) {
            this.zipFile = zipFile;
            this.destDir = destDir;
            this.password = password;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            try {
                // The password is turned into a char array, which is the form zip4j's constructor
                // takes.
                new ZipFile(zipFile, password.toCharArray()).extractAll(destDir.getPath());
                return Unit.INSTANCE;
            } catch (ZipException e) {
                // Only the WRONG_PASSWORD type becomes WrongPasswordException; every other
                // ZipException type becomes UnknownUnZipException wrapping it. Exceptions that are
                // not ZipException pass through unchanged.
                if (e.getType() == ZipException.Type.WRONG_PASSWORD) {
                    throw ZipProcessor.<RuntimeException>rethrow(new UnZipException.WrongPasswordException(e));
                }
                throw ZipProcessor.<RuntimeException>rethrow(new UnZipException.UnknownUnZipException(e));
            }
        }
    }

    // Rethrows the checked UnZipException without declaring it, as Kotlin callers expect.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the throwable leaves
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
