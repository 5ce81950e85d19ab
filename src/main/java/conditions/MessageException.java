/*
 * A serialization exception built from a message that must not be null.
 */
package conditions;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;

public final class MessageException extends SerializationException
{
	public MessageException(String message)
	{
		super(message);

		Intrinsics.checkNotNullParameter(message, "message");
	}
}
