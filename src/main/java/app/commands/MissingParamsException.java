/*
 * Argument exception for a parameterized command whose params are absent.
 */
package app.commands;

public final class MissingParamsException extends IllegalArgumentException {
    /**
     * A single shared instance, which the parameterized parser throws instead of allocating one
     * per failure.
     */
    public static final MissingParamsException MISSING_PARAMS = new MissingParamsException("ParameterizedCommand was missing actual Params");

    public MissingParamsException(String message) {
        super(message);
    }
}
