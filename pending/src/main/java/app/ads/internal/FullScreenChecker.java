/*
 * Decides whether an activity occupies less than the full display. With the enable flag off it
 * answers false. With the multi-window flag on it defers to the multi-window check. Otherwise it
 * converts the configuration's dp size to pixels, compares it with the real display metrics, and
 * returns true when either dimension is off by more than a density-scaled tolerance.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.Dp;
import com.google.android.gms.internal.ads.O57;
import com.google.android.gms.internal.ads.sjm;

public class FullScreenChecker extends HandleSnapHelper {
    static final boolean isWithin(int value, int target, int tolerance) {
        // Inclusive bound: isWithin(1000, 1010, 10) is true and isWithin(1000, 1011, 10) is false.
        return Math.abs(value - target) <= tolerance;
    }

    @Override
    public final boolean isNotFullScreen(Activity activity, Configuration configuration) {
        Dp enabledFlag = O57.cg;
        boolean enabled = ((Boolean) settings.FlagStore.instance().get(enabledFlag)).booleanValue();
        boolean result = false;
        if (!enabled) {
            return false;
        }
        Dp multiWindowFlag = O57.C;
        if (((Boolean) settings.FlagStore.instance().get(multiWindowFlag)).booleanValue()) {
            return windowing.WindowState.isMultiWindow(activity);
        }
        settings.Tracker2.instance();
        int configHeight = sjm.GK(activity, configuration.screenHeightDp);
        int configWidth = sjm.GK(activity, configuration.screenWidthDp);
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService("window");
        services.Services.deviceUtils();
        DisplayMetrics metrics = DisplayUtil.getDisplayMetrics(windowManager);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the platform has no status_bar_height resource.
        int dimensionPixelSize = identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0;
        // Rounds density plus one half: density 2.75 gives round(3.25) = 3, and density 3.0 gives
        // round(3.5) = 4.
        long round = Math.round(activity.getResources().getDisplayMetrics().density + 0.5);
        Dp toleranceFlag = O57.nF;
        // With a scale of 3 and a flag value of 10, the allowed mismatch is 30 pixels per
        // dimension.
        int tolerance = (int) round * ((Integer) settings.FlagStore.instance().get(toleranceFlag)).intValue();
        // The real display size must match the configured size (plus status bar) within the tolerance.
        if (isWithin(heightPixels, configHeight + dimensionPixelSize, tolerance)) {
            // Height already matches, so width alone decides the result.
            if (!isWithin(widthPixels, configWidth, tolerance)) {
                return true;
            }
        } else {
            // A height mismatch returns true without checking width.
            result = true;
        }
        return result;
    }
}
