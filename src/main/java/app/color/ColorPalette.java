/*
 * Maps identifiers 1 to 7 to Android color ints in a static table and returns white for any other
 * identifier.
 */
package app.color;

import android.graphics.Color;
import android.util.SparseIntArray;

public class ColorPalette
{

    private static final SparseIntArray colors = new SparseIntArray(7);

    static {
        colors.append(0x1, Color.GRAY);
        colors.append(0x2, Color.RED);
        colors.append(0x3, Color.YELLOW);
        colors.append(0x4, Color.YELLOW);
        colors.append(0x5, Color.GREEN);
        colors.append(0x6, Color.GREEN);
        colors.append(0x7, Color.GREEN);
    }


    /**
     * For example, 5 gives green, while 0 or 8 gives white.
     */
    public static int getColor(int identifier)
    {
        return colors.get(identifier, Color.WHITE);
    }

}
