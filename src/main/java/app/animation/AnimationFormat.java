/*
 * Names the three animation file formats, each carrying the file extension that toString returns.
 */
package app.animation;

public enum AnimationFormat {
  JSON(".json"),
  ZIP(".zip"),
  GZIP(".gz");

  public final String extension;

  AnimationFormat(String extension) {
    this.extension = extension;
  }

  @Override public String toString() {
    return extension;
  }
}
