/*
 * Performs one HTTPS GET. It builds a query URL from the base URL and the parameter map, sends the
 * request with 10-second timeouts and any stored headers, and returns the status code and the body
 * text as an HttpResponse. The body is read fully as UTF-8. The stream and the connection are
 * closed in finally, whether the request returns or throws.
 */
package app.network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    public final String baseUrl;
    public final Map<String, String> params;
    /**
     * Starts empty; execute adds each entry as a request property.
     */
    public final HashMap headers;

    public HttpGetRequest(final String baseUrl, final HashMap params) {
        this.baseUrl = baseUrl;
        this.params = params;
        headers = new HashMap();
    }

    /**
     * Builds a URL with query parameters.
     */
    public static String buildUrl(final String baseUrl, final Map<String, String> params) throws UnsupportedEncodingException {
        final StringBuilder queryStringBuilder = new StringBuilder();
        // Precondition: params has at least one entry, because the first entry is taken before any
        // check; an empty map throws NoSuchElementException here.
        final Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        final Map.Entry<String, String> first = iterator.next();
        // Keys are appended as given. Values are URL-encoded as UTF-8, so a space becomes "+", and
        // a null value leaves just "key=".
        queryStringBuilder.append(first.getKey())
                .append("=")
                .append(first.getValue() != null ? URLEncoder.encode(first.getValue(), "UTF-8") : "");

        while (iterator.hasNext()) {
            final Map.Entry<String, String> entry = iterator.next();
            queryStringBuilder.append("&")
                    .append(entry.getKey())
                    .append("=")
                    .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }

        final String queryString = queryStringBuilder.toString();
        if (queryString.isEmpty()) {
            return baseUrl;
        }
        if (baseUrl.contains("?")) {
            // Example: base "x?a=1" with query "b=2" gives "x?a=1&b=2", and base "x?a=1&" gets no
            // second "&".
            return baseUrl + (baseUrl.endsWith("&") ? queryString : "&" + queryString);
        }
        // Example: base "x" with {q: "a b"} gives "x?q=a+b".
        return baseUrl + "?" + queryString;
    }

    public final HttpResponse execute() throws IOException {
        HttpsURLConnection httpsURLConnection = null;
        String body = null;
        InputStream is = null;

        try {
            final String url = buildUrl(baseUrl, params);
            final String logMessage = "GET Request URL: " + url;
            // The full URL, parameter values included, is logged only when verbose logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", logMessage, null);
            }

            URL httpsURL = new URL(url);
            // The cast requires an https URL; an http URL yields a plain HttpURLConnection and a
            // ClassCastException.
            httpsURLConnection = (HttpsURLConnection) httpsURL.openConnection();

            // Set timeouts and request method
            httpsURLConnection.setReadTimeout(10000);
            // Both timeouts are in milliseconds, so 10000 is 10 seconds each for connecting and
            // reading.
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");

            for (final Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) headers.entrySet()) {
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            // Connect to the URL
            httpsURLConnection.connect();

            // For status codes of 400 and above, getInputStream throws IOException, so those
            // responses leave through the exception instead of as an HttpResponse.
            final int responseCode = httpsURLConnection.getResponseCode();
            is = httpsURLConnection.getInputStream();
            if (is != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder out = new StringBuilder();
                int rsz;
                // Reads in chunks of 8192 chars until read returns -1, appending only the rsz
                // chars actually read.
                do {
                    rsz = reader.read(buffer, 0, buffer.length);
                    if (rsz == -1) {
                        break;
                    }
                    out.append(buffer, 0, rsz);
                } while (true);
                body = out.toString();
            }
            return new HttpResponse(responseCode, body);
        } finally {
            // The stream is closed before the connection is disconnected, and only if each was
            // created.
            if (is != null) {
                is.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }
}
