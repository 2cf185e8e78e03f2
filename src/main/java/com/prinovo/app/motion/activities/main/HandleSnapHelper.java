/*
 * Builds a message by choosing one of two encoded literals and passing it, with repeat as the key,
 * to StringDecoder.xorChars.
 */
package com.prinovo.app.motion.activities.main;

import text.StringTable;
import util.StringDecoder;

public final class HandleSnapHelper {
    public static String buildMessage() {
        int index;
        int repeat;
        int _length;
        String str;
        // Integer.parseInt("0") yields 0, so the else branch always runs: index comes from
        // StringDecoder.randomInt, repeat is 5 and _length equals index.
        if (Integer.parseInt("0") != 0) {
            index = 1;
            repeat = 1;
            _length = 1;
        } else {
            index = StringDecoder.randomInt();
            repeat = 5;
            _length = index;
        }
        if (index * repeat % _length != 0) {
            str = StringTable.decode("\"rr~+z\u007fya\u007fv-5|f6da{5o<nvjj?:$${zq'$t", 68);
        } else {
            str = "fij&hfbkezlbtsg}cs9yij5qrjvoo,bgqoqa}cn\u007f#cny\u007f<^u|xAq|mVsy{s";
        }
        return StringDecoder.xorChars(repeat, str);
    }
}
