/*
 * Platform kinds, each with a fixed number that a() returns.
 */
package messaging;

public enum OsType
    implements gb.c_2 {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3),
  ;

  @Override
  public final int a() {
    return value;
  }
  public final int value;

  private OsType(int value) {
    this.value = value;
  }
}
