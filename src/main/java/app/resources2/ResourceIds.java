/*
 * Holds compile-time int constants and int arrays with no behaviour of their own.
 */
package app.resources2;

public final class ResourceIds {
  /**
   * Several names share one value, for example constOne, constOneAlt, constOneB and constOneC all
   * equal 1, so code must not tell entries apart by value.
   */
  public static final int constSix = 6;

  public static final int constOne = 1;

  public static final int constFour = 4;

  public static final int constThree = 3;

  public static final int constZero = 0;

  public static final int constEight = 8;

  public static final int constOneAlt = 1;

  public static final int constOneB = 1;

  public static final int constTwo = 2;

  public static final int constThreeB = 3;

  public static final int constSeven = 7;

  public static final int constNine = 9;

  public static final int constFive = 5;

  public static final int constZeroB = 0;

  public static final int constThreeC = 3;

  public static final int constZeroC = 0;

  public static final int constTen = 10;

  public static final int constZeroD = 0;

  public static final int constTwoB = 2;

  public static final int constOneC = 1;

  public static final int constTwoC = 2;

  public static final int constTwoD = 2;

  /**
   * The value 16842960 appears both here and in attrsGroupD; the arrays are public and mutable, so
   * any caller can change entries for every user.
   */
  public static final int[] attrsCardView = {
    16842960, 2130969188, 2130969264, 2130969277, 2130969476, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969860
  };

  public static final int[] attrsGroupA = {16842755, 16843245, 2130968841, 2130969746};

  public static final int[] attrsGroupB = {16844014, 2130968667, 2130969672, 2130970232};

  public static final int[] attrsGroupC = {2130969990};

  public static final int[] attrsGroupD = {16842753, 16842960, 2130969882};
}
