/*
 * Builds a string by passing a seed from RandomUtils, a shift value and fixed text to
 * RandomUtils.xorChars.
 */
package literals;

import util.RandomUtils;

public final class LiteralLookup {
    // Decodes an obfuscated literal; the parseInt and modulo checks are opaque predicates
    public static String getLiteral() {
        int seed;
        int divisor;
        int shiftKey;
        // Integer.parseInt("0") returns zero, so this branch never runs and the else branch sets
        // the values used below.
        if (Integer.parseInt("0") != 0) {
            seed = 1;
            divisor = 1;
            shiftKey = 1;
        } else {
            seed = RandomUtils.randomInt();
            shiftKey = -26;
            divisor = seed;
        }
        // Which text is passed depends on whether twice the seed leaves no remainder when divided
        // by the seed.
        return RandomUtils.xorChars(shiftKey,
                seed * 2 % divisor == 0 ? "%(%g+'%*&;3#72 < 2v;;87(.qCmmv`Ggdc|z]ehyB\u007fuw\u007f" : RandomUtils.xorChars(19, "^@\\lZLP`"));
    }
}
