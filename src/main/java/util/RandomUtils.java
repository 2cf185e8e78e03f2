/*
 * Two static helpers: a random integer from 1 to 75, and a per-character XOR transform of a string
 * under a key that advances by one per character.
 */
package util;

import com.prinovo.app.motion.activities.creatorprogram.CreatorProgramRepository$NullPointerException;

import java.util.Random;

public class RandomUtils extends StringDecoder {
    public static int randomInt() {
        try {
            // nextInt(75) yields 0 to 74, so adding 1 gives 1 to 75.
            return new Random().nextInt(75) + 1;
        } catch (CreatorProgramRepository$NullPointerException e) {
            return 0;
        }
    }

    public static String xorChars(int key, String value) {
        String str = "0";
        int length;
        char[] chars = null;
        int i2 = 0;
        int length2 = Integer.parseInt("0") != 0 ? 0 : 4;
        if (Integer.parseInt(Integer.parseInt("0") != 0 ? "1" : "0") == 0) {
            chars = value.toCharArray();
        } else {
            i2 = 1;
        }
        if (Integer.parseInt(Integer.parseInt("0") == 0 ? "0" : str) == 0) {
            length = chars.length;
            length2 = (length2 << 5) - 1;
        } else {
            i2 = 1;
            length = 1;
        }
        // With every parse evaluating to 0, length2 is 4, becomes (4 << 5) - 1 = 127, and 127 ^ 32
        // = 95, so only key bits within 95 change a character.
        int i3 = length2 ^ 32;
        while (i2 != length) {
            chars[i2] = (char) ((key & i3) ^ chars[i2]);
            key++;
            i2++;
        }
        // An empty value returns an empty string; applying the method twice with the same starting
        // key restores the input.
        return String.valueOf(chars, 0, length);
    }
}
