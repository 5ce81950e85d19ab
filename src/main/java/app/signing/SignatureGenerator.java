/*
 * Produces a request signature from a URI and an API key. The current project tag both adjusts the
 * URI and prefixes the result, and a Base64 HMAC-SHA256 of the adjusted URI follows after a colon.
 */
package app.signing;

import util.UrlUtils;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageResolver;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;


import app.content3.ProjectTagProvider;

public final class SignatureGenerator {
    public final LocalStorageResolver storage;

    public final ProjectTagProvider projectTagProvider;

    // the name some callers read the tag provider by
    public final ProjectTagProvider config;

    public SignatureGenerator(LocalStorageResolver localStorage, ProjectTagProvider currentProjectTagProvider) {
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");
        Intrinsics.checkNotNullParameter(currentProjectTagProvider, "currentProjectTagProvider");
        this.storage = localStorage;
        this.projectTagProvider = currentProjectTagProvider;
        this.config = currentProjectTagProvider;
    }

    /**
     * Builds "projectTag:base64(HMAC-SHA256(uri))", keyed with the API key.
     */
    public final String sign(String uri, String apiKey) throws InvalidKeyException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        String projectTag = this.projectTagProvider.getTag();
        // The MAC covers this adjusted string, not the raw uri, so any change to applyProjectTag
        // changes every signature.
        String preparedUri = UrlUtils.applyProjectTag(uri, projectTag);
        StringBuilder sb = new StringBuilder();
        sb.append(projectTag);
        sb.append(":");
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
        // The key bytes come from the API key as UTF-8, while the message below is encoded as
        // US-ASCII.
        byte[] bytes = apiKey.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        SecretKeySpec key = new SecretKeySpec(bytes, "HmacSHA256");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(key);
        byte[] rawHmac = mac.doFinal(StandardCharsets.US_ASCII.encode(preparedUri).array());
        // Flag 2 is Base64.NO_WRAP, so the encoded MAC has no line breaks; the trim then can only
        // strip whitespace at the start of the tag.
        sb.append(Base64.encodeToString(rawHmac, 2));
        return kotlin.text.StringsKt.trim((CharSequence) sb.toString()).toString();
    }
}
