/*
 * Writes a layoutInDisplayCutoutMode into window layout params; it has no effect until the params
 * are passed to Window.setAttributes.
 */
package app.ads.internal;

import android.view.WindowManager;

public final class WindowParamsUtil {
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
