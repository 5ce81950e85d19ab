/*
 * Runs a Python backend process against a temporary copy of the example data. It checks
 * SignatureGenerator's output by sending it as the Authorization header of a real registration
 * POST. startBackend copies the data, picks a port, launches the process and waits for its first
 * output line before each test; stopBackend kills the process and deletes the copy. generator
 * builds the signer from the app's shared-preferences storage and a fixed project tag. register
 * returns only the HTTP status, so each assertion reads as accepted or refused.
 */
package app.signing;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import app.content3.ProjectTagProvider;
import app.installation.LocalStorageResolver;
import app.installation.PreferencesStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Signatures made for the current project are accepted by the backend stand-in (stubs/backend.py,
 * on a free local port) for the secret it holds under the same name, and refused for another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureGeneratorTest {
    /**
     * The process, its data directory and its URL are all recreated for every test by
     * startBackend.
     */
    private Process server;
    private Path data;
    private String baseUrl;

    @Before
    public void startBackend() throws Exception {
        // Each run gets its own temporary copy, so the example data itself is never handed to the
        // backend.
        data = Files.createTempDirectory("signing");
        Path example = Path.of("stubs/example-data");
        try (Stream<Path> files = Files.walk(example)) {
            // Files.walk yields a directory before its contents, so each target directory exists
            // before files are copied into it.
            for (Path from : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(example.relativize(from).toString());
                if (Files.isDirectory(from)) {
                    Files.createDirectories(to);
                } else {
                    // REPLACE_EXISTING lets the copy overwrite a file already present at the
                    // target.
                    Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        int port;
        // Binding port 0 makes the system choose a free port. The socket is closed as the try
        // block ends, which releases that port for the backend to bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The data directory and port are passed as arguments. Merging stderr into stdout lets a
        // single reader see all the output.
        server = new ProcessBuilder("python3", "stubs/backend.py", "--data", data.toString(), "--port", String.valueOf(port))
                .redirectErrorStream(true).start();
        // Blocking on the first output line keeps requests from being sent before the process has
        // printed anything. If the process exits first, readLine returns null and setup carries
        // on.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        baseUrl = "http://localhost:" + port + "/";
    }

    @After
    public void stopBackend() throws Exception {
        // destroy stops the process before its data is removed.
        server.destroy();
        try (Stream<Path> files = Files.walk(data)) {
            // Reverse order deletes each file and subdirectory before the directory holding it,
            // since a non-empty directory cannot be deleted.
            files.sorted(java.util.Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    private SignatureGenerator generator(String tag) {
        // The storage is the app's SharedPreferences file named localStorage.
        PreferencesStorage storage = new PreferencesStorage(RuntimeEnvironment.getApplication().getSharedPreferences("localStorage", Context.MODE_PRIVATE));
        // The flow is never updated, so getTag and getTagFlow always report the tag passed in.
        StateFlow<String> flow = StateFlowKt.MutableStateFlow(tag);
        return new SignatureGenerator(new LocalStorageResolver(tag, storage), new ProjectTagProvider() {
            public String getTag() {
                return flow.getValue();
            }

            public StateFlow<String> getTagFlow() {
                return flow;
            }
        });
    }

    private int register(String authorization) throws Exception {
        // The path carries a fixed installation id, install-1, so every request registers the same
        // installation.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "notifications/registrations/install-1/").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", authorization);
        try (OutputStream out = connection.getOutputStream()) {
            // The body is a fixed JSON registration encoded as UTF-8; only the Authorization
            // header differs between requests.
            out.write("{\"registration_token\":\"tok\",\"platform\":\"android\",\"locale\":\"en\",\"is_optin\":true}".getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and returns error statuses such as 401 instead of
        // throwing, so a refusal reaches the assertion.
        return connection.getResponseCode();
    }

    @Test
    public void theSignatureOfTheProjectTagIsAcceptedOnlyForTheBackendsSecret() throws Exception {
        SignatureGenerator generator = generator("fest");

        // Signed for the tag fest with the secret the backend holds, the registration is accepted
        // with 200.
        assertEquals(200, register(generator.sign("fest", "example-registration-secret")));
        // The same tag signed with any other secret is refused with 401.
        assertEquals(401, register(generator.sign("fest", "another-secret")));
    }
}
