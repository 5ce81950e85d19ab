/*
 * File filter that accepts only directories whose full name matches the regex; plain files are
 * rejected before the regex runs.
 */
package app.content3;

import kotlin.text.Regex;

import java.io.File;
import java.io.FileFilter;

public final class RegexDirectoryFilter implements FileFilter {

    public final Regex regex;

    public RegexDirectoryFilter(Regex regex) {
        this.regex = regex;
    }

    @Override
    public final boolean accept(File file) {
        Regex regex = this.regex;
        boolean matches = false;
        if (file.isDirectory()) {
            String path = file.getName();
            // Kotlin's matches requires the entire name to match, not a substring.
            if (regex.matches(path)) {
                matches = true;
            }
        }
        return matches;
    }
}
