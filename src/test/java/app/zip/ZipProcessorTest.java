/*
 * Builds a zip4j archive with one JSON entry, AES-256 encrypted under a password, then extracts it
 * through the ZipArchiveOperations the app binds. extract blocks on the suspending
 * extractEncrypted call. The test checks that the right password restores the entry's bytes and
 * that a wrong one raises WrongPasswordException.
 */
package app.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipProcessorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File archive(String password) throws Exception {
        File entry = folder.newFile("config.json");
        Files.write(entry.toPath(), "{\"project\":\"fest\"}".getBytes(StandardCharsets.UTF_8));
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.AES);
        parameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
        File zip = new File(folder.getRoot(), "content.zip");
        // The password is given to the ZipFile, and the parameters' encrypt flag, method and key
        // strength decide how addFile encrypts the entry; without setEncryptFiles(true) the entry
        // would be stored unencrypted.
        new ZipFile(zip, password.toCharArray()).addFile(entry, parameters);
        return zip;
    }

    private static void extract(File zip, File dir, String password) throws Exception {
        // The binding di2.AppModule registers for ZipArchiveOperations (permissions.BindingFactory kind 3).
        ZipArchiveOperations zipOperations = (ZipArchiveOperations) new app.permissions.BindingFactory(3)
                .invoke(new app.di.container.ServiceContainer(), new registry.FactoryDefinition());
        // Java can't call a suspend function directly, so the lambda passes runBlocking's
        // continuation as the extra last argument; runBlocking returns only once extraction ends,
        // or rethrows what it threw.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> zipOperations.extractEncrypted(zip, dir, password, continuation));
    }

    @Test
    public void extractsAnEncryptedArchiveAndTellsAWrongPasswordApart() throws Exception {
        File zip = archive("s3cret");
        File dir = folder.newFolder("out");

        extract(zip, dir, "s3cret");
        assertEquals("{\"project\":\"fest\"}", new String(Files.readAllBytes(new File(dir, "config.json").toPath()), StandardCharsets.UTF_8));

        // A fresh output folder keeps this attempt apart from the first extraction's files, so
        // only the password differs between the two calls.
        assertThrows(UnZipException.WrongPasswordException.class, () -> extract(zip, folder.newFolder("other"), "wrong"));
    }
}
