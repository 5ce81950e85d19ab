/*
 * Holds one shared type token that captures the generic type Message.
 */
package app.severity;

import model.Message;

import typing.TypeCapture;

public final class MessageTypeHolder {

    public static final TypeCapture.Token<Message> messageType = new TypeCapture.Token<Message>() {
    };
}
