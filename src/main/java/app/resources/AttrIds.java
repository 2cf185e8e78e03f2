/*
 * Three fixed int constants; code that reads them by name picks up any change to their values.
 */
package app.resources;

/** Attribute resource IDs. */
public final class AttrIds {
  public static final int themeAttr = 0x7f0401bf;
  public static final int colorAttr = 0x7f04037e;
  public static final int sizeAttr = 0x7f040490;
}
