package conditions;

/**
 * Exception thrown when a ParameterizedCondition is missing its actual params.
 */
public final class MissingParamsException extends IllegalArgumentException
{
	/**
	 * Pre-made instance for quick use.
	 */
	public static final MissingParamsException MISSING_PARAMS;

	/**
	 * One shared instance, so its stack trace shows where the class was loaded rather than where
	 * it is thrown.
	 */
	static
	{
		MISSING_PARAMS = new MissingParamsException("ParameterizedCondition was missing actual Params");
	}

	public MissingParamsException(String message)
	{
		super(message);
	}
}
