/*
 * Attaches an animation callback to an AnimatedImageDrawable so the caller hears when its
 * animation starts and ends.
 */
package image;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;

public final class AnimatedDrawableCallback {
    public static void registerAnimationCallback(AnimatedImageDrawable animatedImageDrawable, Animatable2.AnimationCallback animationCallback) {
        animatedImageDrawable.registerAnimationCallback(animationCallback);
    }
}
