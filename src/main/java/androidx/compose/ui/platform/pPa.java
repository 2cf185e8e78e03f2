/*
 * Returns the view's map from attribute resource ids to the resource ids they were read from,
 * through View.getAttributeSourceResourceMap.
 */
package androidx.compose.ui.platform;

import android.view.View;

import java.util.Map;

public final class pPa {
    public static Map XF(View view) {
        return view.getAttributeSourceResourceMap();
    }
}
