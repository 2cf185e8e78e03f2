/*
 * Listener that DisplayCutoutHandler.setupDisplayCutout installs. Each insets dispatch on the
 * decor view is forwarded to the static applyInsets with the activity captured at construction,
 * and that result is returned.
 */
package app.ads.internal;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final DisplayCutoutHandler owner;
    public final Activity activity;

    public WindowInsetsListener(DisplayCutoutHandler handler, Activity activity) {
        owner = handler;
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return DisplayCutoutHandler.applyInsets(activity, view, windowInsets);
    }
}
