/*
 * Keeps a global-layout listener attached only while the view is both shown and the host is
 * resumed. show/hide and resume/pause each set one of two flags, then register or unregister.
 * Registration adds the listener to the activity's decor-view observer and also passes the root
 * view and listener to Oc.XF. The registered flag keeps registration from repeating.
 */
package app.ads.internal;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.android.gms.internal.ads.Oc;

public final class LayoutListenerHelper {
    /**
     * May be null; then the decor-view observer step is skipped.
     */
    private Activity activity;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean visible;
    private final View rootView;
    private boolean resumed;
    /**
     * Set by register() and cleared by unregister(); guards against adding the listener twice.
     */
    private boolean registered;

    public LayoutListenerHelper(Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        this.activity = activity;
        this.rootView = view;
        this.layoutListener = onGlobalLayoutListener;
    }

    private final void unregister() {
        // With no activity it returns early and registered stays true.
        if (this.activity == null) {
            return;
        }
        if (this.registered) {
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.layoutListener;
            ViewTreeObserver observer = getViewTreeObserver(this.activity);
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
            this.registered = false;
        }
    }

    private static ViewTreeObserver getViewTreeObserver(Activity activity) {
        View decorView;
        Window window = activity.getWindow();
        // Returns null while the window or decor view is unavailable; callers then skip the
        // observer call.
        if (window == null || (decorView = window.getDecorView()) == null) {
            return null;
        }
        return decorView.getViewTreeObserver();
    }

    private final void register() {
        if (!this.registered) {
            if (this.activity != null) {
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.layoutListener;
                ViewTreeObserver observer = getViewTreeObserver(this.activity);
                if (observer != null) {
                    observer.addOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }
            // Runs even when there is no activity, so registered can become true without any
            // decor-view listener.
            services.Services.viewUtils();
            Oc.XF(this.rootView, this.layoutListener);
            this.registered = true;
        }
    }

    public final void hide() {
        this.visible = false;
        unregister();
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void show() {
        this.visible = true;
        // Not yet resumed means registration waits for resume().
        if (this.resumed) {
            register();
        }
    }

    public final void pause() {
        this.resumed = false;
        unregister();
    }

    public final void resume() {
        this.resumed = true;
        // Registration waits for show() if the view is not visible yet.
        if (this.visible) {
            register();
        }
    }
}
