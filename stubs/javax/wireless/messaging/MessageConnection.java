/*
 * Stand-in for the JSR-120 (Wireless Messaging API) interface, which no served package holds:
 * only the members that game.Game.sendSMS calls.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
	String TEXT_MESSAGE = "text";

	Message newMessage(String type);

	void send(Message msg) throws IOException;
}
