/*
 * Reports to the ViewParent that the descendant target, reached through its direct child, was
 * invalidated, through ViewParent.onDescendantInvalidated.
 */
package androidx.compose.ui.platform;

import android.view.View;
import android.view.ViewParent;

public final class rp {
    public static void XF(ViewParent parent, View child, View target) {
        parent.onDescendantInvalidated(child, target);
    }
}
