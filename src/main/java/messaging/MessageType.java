/*
 * Message kinds, each with a fixed number that a() returns.
 */
package messaging;

public enum MessageType
    implements gb.c_2 {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3),
  ;

  @Override
  public final int a() {
    return value;
  }
  public final int value;

  private MessageType(int value) {
    this.value = value;
  }
}
