/*
 * Sets the pointer icon on the view through View.setPointerIcon; passing null clears it.
 */
package androidx.compose.ui.platform;

import android.view.PointerIcon;
import android.view.View;

public final class z4A {
    public static void XF(View view, PointerIcon icon) {
        view.setPointerIcon(icon);
    }
}
