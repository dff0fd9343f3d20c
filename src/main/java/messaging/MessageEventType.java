package messaging;

/**
 * Each constant carries a fixed integer code returned by a(). Zero marks the unknown case.
 */
public enum MessageEventType
    implements com.google.firebase.encoders.proto.ProtoEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2),
  ;

  @Override
  public final int getNumber() {
    return value;
  }
  public final int value;

  private MessageEventType(int value) {
    this.value = value;
  }
}
