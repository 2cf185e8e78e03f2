/*
 * Sets how many times an AnimatedImageDrawable repeats its animation.
 */
package image;

import android.graphics.drawable.AnimatedImageDrawable;

public final class AnimatedDrawableRepeat {
    public static void setRepeatCount(AnimatedImageDrawable animatedImageDrawable, int i) {
        animatedImageDrawable.setRepeatCount(i);
    }
}
