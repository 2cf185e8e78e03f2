/*
 * Controls how a window lays out around the display cutout and records where the cutout lies.
 * setupDisplayCutout acts only when a flag is on, the config has no app version and the activity
 * is not in multi-window mode. In that case it sets cutout mode 1 (short edges) and installs a
 * WindowInsetsListener. Every later insets dispatch then comes back through applyInsets, which
 * stores the cutout rectangles in the shared config and sets mode 2 (never) before the view
 * applies the insets.
 */
package app.ads.internal;

import android.app.Activity;
import android.graphics.Rect;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.view.Upq;

import com.google.android.gms.internal.ads.Dp;
import com.google.android.gms.internal.ads.O57;

import java.util.List;
import java.util.Locale;

public class DisplayCutoutHandler extends ComposerUtil {
    static final WindowInsets applyInsets(Activity activity, View view, WindowInsets windowInsets) {
        String str = "";
        // When an app version is present, the config is left untouched, but the layout mode is
        // still set below.
        if (services.Services.appState().config().getAppVersion() == null) {
            DisplayCutout cutout = Upq.XF(windowInsets);
            if (cutout != null) {
                AdConfig config = services.Services.appState().config();
                for (Rect rect : (List<Rect>) androidx.core.view.z9.XF(cutout)) {
                    // Locale.US keeps the digits ASCII. Two cutouts would give, for example,
                    // "0,0,100,80|980,0,1080,80".
                    String format = String.format(Locale.US, "%d,%d,%d,%d", new Object[]{Integer.valueOf(rect.left), Integer.valueOf(rect.top), Integer.valueOf(rect.right), Integer.valueOf(rect.bottom)});
                    if (!TextUtils.isEmpty(str)) {
                        str = str.concat("|");
                    }
                    str = str.concat(String.valueOf(format));
                }
                config.setCutoutInfo(str);
            } else {
                // No cutout overwrites any earlier value with an empty string.
                services.Services.appState().config().setCutoutInfo("");
            }
        }
        applyLayoutMode(false, activity);
        return view.onApplyWindowInsets(windowInsets);
    }

    private static final void applyLayoutMode(boolean z, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int i = true == z ? 1 : 2;
        // setAttributes is only called when the requested mode differs from the mode
        // ActionButton.getCutoutMode reports.
        if (i != ActionButton.getCutoutMode(attributes)) {
            WindowParamsUtil.setCutoutMode(attributes, i);
            window.setAttributes(attributes);
        }
    }

    @Override
    public final int getMinVolume(AudioManager audioManager) {
        // Passes stream type 3, which is AudioManager.STREAM_MUSIC.
        return com.applovin.exoplayer2.zNj.XF(audioManager, 3);
    }

    @Override
    public final void setupDisplayCutout(Activity activity) {
        Dp dp = O57.pq;
        // If any of the three conditions fails, neither the window mode nor the insets listener is
        // touched.
        if (((Boolean) settings.FlagStore.instance().get(dp)).booleanValue() && services.Services.appState().config().getAppVersion() == null && !windowing.WindowState.isMultiWindow(activity)) {
            Window window = activity.getWindow();
            applyLayoutMode(true, activity);
            window.getDecorView().setOnApplyWindowInsetsListener(new WindowInsetsListener(this, activity));
        }
    }
}
