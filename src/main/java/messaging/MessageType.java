package messaging;

/**
 * Each constant carries a fixed integer code returned by a(). Zero marks the unknown case.
 */
public enum MessageType
    implements com.google.firebase.encoders.proto.ProtoEnum {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3),
  ;

  @Override
  public final int getNumber() {
    return value;
  }
  public final int value;

  private MessageType(int value) {
    this.value = value;
  }
}
