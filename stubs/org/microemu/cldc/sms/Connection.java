/*
 * Stand-in for the operator's premium-SMS billing gateway. MicroEmulator's Connector opens an
 * "sms://" address through this class. It answers unpaid (send throws an IOException) unless a
 * test's own call has set it to paid, and keeps the address and text of the last message sent.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection {
	private static boolean paid;
	public static String lastAddress;
	public static String lastText;

	public static void setPaid(boolean paid) {
		Connection.paid = paid;
	}

	public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
		return this;
	}

	public Message newMessage(String type) {
		return new Text();
	}

	public void send(Message message) throws IOException {
		if (!paid) {
			throw new IOException("payment refused");
		}
		lastAddress = ((Text) message).address;
		lastText = ((Text) message).text;
	}

	public void close() {
	}

	private static class Text implements TextMessage {
		private String address;
		private String text;

		public void setAddress(String address) {
			this.address = address;
		}

		public void setPayloadText(String text) {
			this.text = text;
		}
	}
}
