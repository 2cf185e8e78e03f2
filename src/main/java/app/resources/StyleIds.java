/*
 * Groups attribute-ID arrays for styled lookups, with index constants that name positions within
 * them. An index is meaningful only against its own array. The values run from 0 to 11, and many
 * names share a value, such as the five constants equal to 0. The arrays have 2, 5, 7, 10, 12 and
 * 2 entries.
 */
package app.resources;

/** Styleable attribute sets and the indices into them. */
public final class StyleIds {

  /**
   * Shares the value 0 with indexMax, indexBegin, indexOrigin and indexRound. Equal values do not
   * mean the constants are interchangeable, since each one refers to its own array.
   */
  public static final int indexBase = 0;

  public static final int indexBorder = 2;

  public static final int indexDelay = 7;

  public static final int indexDepth = 3;

  public static final int indexMax = 0;

  public static final int indexEnd = 6;

  public static final int indexGravity = 8;

  public static final int indexIcon = 1;

  public static final int indexJustify = 1;

  public static final int indexJump = 6;

  public static final int indexLeft = 2;

  public static final int indexLimit = 5;

  public static final int indexMode = 3;

  public static final int indexPosition = 9;

  public static final int indexPlacement = 8;

  public static final int indexValue = 5;

  public static final int indexHandle = 4;

  public static final int indexZone = 2;

  public static final int indexBegin = 0;

  public static final int indexDuration = 9;

  public static final int indexOrigin = 0;

  public static final int indexFlag = 2;

  public static final int indexGroup = 4;

  public static final int indexSkip = 4;

  public static final int indexColor = 1;

  public static final int indexKind = 5;

  public static final int indexPadding = 3;

  public static final int indexPriority = 6;

  public static final int indexQuiet = 4;

  public static final int indexRange = 7;

  public static final int indexQuality = 1;

  public static final int indexRound = 0;

  public static final int indexText = 3;

  public static final int indexUnit = 1;

  /**
   * Indices 10 and 11 are in bounds only for iconAttrs, which has 12 entries; against listAttrs,
   * which has 10, they would throw.
   */
  public static final int indexExtra = 10;

  public static final int indexZOrder = 11;

  /**
   * Each array lists its IDs in ascending order, which obtainStyledAttributes requires. Put any
   * added ID in its sorted place, and shift the index constants for every entry after it.
   */
  public static final int[] dialogAttrs = new int[] {
    2130969838,
    2130969922
  };

  /**
   * Its first entry has the same value as the first entry of buttonAttrs.
   */
  public static final int[] topLevelAttrs =
      new int[] {
        16843173,
        16843551,
        16844359,
        2130968767,
        2130969470
      };

  /**
   * Seven consecutive values, so each entry is the first plus its position; for example, position
   * 3 holds 2130969355 + 3 = 2130969358.
   */
  public static final int[] groupAttrs =
      new int[] {
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969361
      };

  public static final int[] listAttrs =
      new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969353,
        2130969362,
        2130969363,
        2130969364,
        2130970228
      };

  public static final int[] iconAttrs =
      new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
      };

  public static final int[] buttonAttrs =
      new int[] {
        16843173,
        16844052
      };
}
