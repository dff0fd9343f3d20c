/*
 * Message event kinds, each with a fixed number that a() returns.
 */
package messaging;

public enum MessageEventType
    implements gb.c_2 {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2),
  ;

  @Override
  public final int a() {
    return value;
  }
  public final int value;

  private MessageEventType(int value) {
    this.value = value;
  }
}
