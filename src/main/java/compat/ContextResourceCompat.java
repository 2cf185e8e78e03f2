/*
 * Loads drawables and color state lists from a Context by resource id. Drawables come through
 * AppCompatResources and colors through ContextCompat.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public final class ContextResourceCompat {
    /**
     * The int is the drawable resource id.
     */
    public static Drawable getDrawable(Context context, int i) {
        return AppCompatResources.getDrawable(context, i);
    }

    public static ColorStateList getColorStateList(Context context, int i) {
        return ContextCompat.getColorStateList(context, i);
    }
}
