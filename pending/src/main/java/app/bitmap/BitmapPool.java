/*
 * Base class for bitmap pools: get and getWithKey both end in the subclass's allocateBitmap, and
 * getWithKey ignores its key argument.
 */
package app.bitmap;

import android.graphics.Bitmap;

import references.CloseableReference;

public abstract class BitmapPool {
    public CloseableReference<Bitmap> get(int width, int height, Bitmap.Config config)
    {
        return getWithKey(width, height, config, null);
    }

    public CloseableReference<Bitmap> getWithKey(int width, int height, Bitmap.Config config, Object key)
    {
        return allocateBitmap(width, height, config);
    }

    public abstract CloseableReference<Bitmap> allocateBitmap(int width, int height, Bitmap.Config config);
}
