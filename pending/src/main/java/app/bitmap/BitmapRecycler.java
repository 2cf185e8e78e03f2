/*
 * Releases a Bitmap by calling its recycle method, through one lazily created shared instance.
 */
package app.bitmap;

import android.graphics.Bitmap;

import references.ResourceReleaser;

public class BitmapRecycler implements ResourceReleaser<Bitmap> {
    private static BitmapRecycler sInstance;

    private BitmapRecycler() {}

    public static BitmapRecycler getInstance() {
        if (sInstance == null) {
            sInstance = new BitmapRecycler();
        }
        return sInstance;
    }

    @Override
    public void recycle(Bitmap value) {
        // After recycle, the bitmap's pixel memory is freed and the bitmap must not be drawn
        // again.
        value.recycle();
    }
}
