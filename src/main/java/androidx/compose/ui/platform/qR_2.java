/*
 * Declares on the node info which extra data keys it can supply, by passing the list to
 * AccessibilityNodeInfo.setAvailableExtraData.
 */
package androidx.compose.ui.platform;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

public final class qR_2 {
    public static void XF(AccessibilityNodeInfo info, List extraData) {
        info.setAvailableExtraData(extraData);
    }
}
