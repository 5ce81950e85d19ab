/*
 * Private-constructor subclass that only exposes its parent's static helpers under this package.
 */
package strings;

/** The string helpers of app.runtime.StringConcat, under the name the filtering bar's data calls them. */
public final class StringConcat extends app.runtime.StringConcat {
    private StringConcat() {
    }
}
