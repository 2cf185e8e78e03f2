/*
 * Reads the font weight adjustment stored in the Configuration, which is zero when no adjustment
 * applies.
 */
package androidx.compose.ui.platform;

import android.content.res.Configuration;

public final class co {
    public static int XF(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }
}
