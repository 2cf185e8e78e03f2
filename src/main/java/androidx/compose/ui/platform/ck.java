/*
 * Returns the pointer icon currently set on the view, or null when none is set.
 */
package androidx.compose.ui.platform;

import android.view.PointerIcon;
import android.view.View;

public final class ck {
    public static PointerIcon XF(View view) {
        return view.getPointerIcon();
    }
}
