/*
 * Both lookups return null for any Fm2 source passed in.
 */
package androidx.compose.ui.platform;

import android.view.View;

public final class Wc {
    public static NS XF(Fm2 source) {
        return null;
    }

    public static View h(Fm2 source) {
        return null;
    }
}
