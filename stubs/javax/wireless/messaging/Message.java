/*
 * Stand-in for the JSR-120 (Wireless Messaging API) interface, which no served package holds:
 * only the members that game.Game.sendSMS calls.
 */
package javax.wireless.messaging;

public interface Message {
	void setAddress(String address);
}
