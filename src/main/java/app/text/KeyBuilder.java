/*
 * Starts a composite key in a new StringBuilder that the caller goes on appending to.
 */
package app.text;

/**
 * Starts a key such as "s3v": the prefix, the number, then the separator; callers append the rest.
 */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    /**
     * Example: create("s", "v", 3) yields "s3v", with the number written in decimal.
     */
    public static StringBuilder create(String prefix, String separator, int number) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(number);
        sb.append(separator);
        return sb;
    }
}
