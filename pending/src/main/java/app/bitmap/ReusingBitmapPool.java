/*
 * Serves bitmaps by taking one from the AudioMath pool by byte size, reshaping it in place to the
 * requested size and config, and wrapping it together with pool through bitmapWrapper.
 */
package app.bitmap;

import common.UriResolver;

import android.graphics.Bitmap;

import com.facebook.imageutils.BitmapUtil;

import references.CloseableReference;

import wrappers.ResourceWrapper;

import pools.AudioMath;

public class ReusingBitmapPool extends BitmapPool {
    private final AudioMath pool;
    private final ResourceWrapper bitmapWrapper;

    public ReusingBitmapPool(AudioMath pool, ResourceWrapper bitmapWrapper) {
        this.pool = pool;

        this.bitmapWrapper = bitmapWrapper;
    }

    @Override
    public CloseableReference<Bitmap> allocateBitmap(int width, int height, Bitmap.Config config) {

        int bitmapBytes = BitmapUtil.getSizeInByteForBitmap(width, height, config);
        Bitmap bitmap = pool.get(bitmapBytes);
        // reconfigure needs the allocation to fit the new shape; for 100 by 50 in ARGB_8888 (4
        // bytes per pixel) it must hold at least 20000 bytes.
        UriResolver.check(
                bitmap.getAllocationByteCount()
                        >= width
                        * height
                        * BitmapUtil.getPixelSizeForBitmapConfig(config));
        bitmap.reconfigure(width, height, config);
        return bitmapWrapper.wrap(bitmap, pool);

    }
}
