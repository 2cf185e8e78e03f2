/*
 * Returns StringDecoder.xorChars applied with 5 to an operand chosen by a remainder check on a
 * random seed.
 */
package com.prinovo.app.motion.ranking.ui.editprofile;

import util.StringDecoder;

public final class StringResolver {
  // Builds the string from encoded constants.
  public static String resolveString() {
    int seed;
    int modulus;
    int shift;
    if (Integer.parseInt("0") != 0) {
      seed = 1;
      modulus = 1;
      shift = 1;
    } else {
      seed = StringDecoder.randomInt();
      shift = 5;
      modulus = seed;
    }
    // modulus equals seed, so seed 7 gives 21 % 7 = 0, which selects the last operand.
    return StringDecoder.xorChars(shift,
        seed * 3 % modulus != 0 ?
         StringDecoder.xorChars(118, "")
        : "");
  }
}
