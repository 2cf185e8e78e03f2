/*
 * Looks up the system pointer icon for the given icon type constant in the given context, through
 * PointerIcon.getSystemIcon, and returns it to the caller.
 */
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.PointerIcon;

public final class y_2 {
    public static PointerIcon XF(Context context, int pointerIconBase) {
        return PointerIcon.getSystemIcon(context, pointerIconBase);
    }
}
