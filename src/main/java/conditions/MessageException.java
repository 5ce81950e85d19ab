package conditions;

import app.collections.Intrinsics;

import errors.DecodeException;

public final class MessageException extends DecodeException
{
	public MessageException(String message)
	{
		super(message);

		// Null check runs after the super call, since Java requires the super call first.
		Intrinsics.checkNotNullParameter(message, "message");
	}
}
