/*
 * Bounded drawable that can be reset, report failures and errors, set or show a drawable, and
 * animate its opacity.
 */
package imageview;

import android.graphics.drawable.Drawable;

public interface DrawableTarget extends BoundedDrawable {
    void reset();
    void onFailure(Throwable e);
    void setError(Throwable e);
    void setDrawable(Drawable drawable);
    void showDrawable(Drawable drawable, float alpha, boolean fadeIn);
    void animateTo(float opacity, boolean protect);
}
