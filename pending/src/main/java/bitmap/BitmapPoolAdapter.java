/*
 * Exposes a BitmapCache through BitmapPool.Callbacks: bitmaps are taken from and returned to the
 * cache, while int and byte arrays are newly allocated on each request and never recycled.
 */
package bitmap;

import pool.ArrayPool;
import pool.BitmapCache;

import android.graphics.Bitmap;

import sequence3.BitmapPool;

/**
 * Adapter class to connect {@link BitmapCache} to the interface required by {@link BitmapPool}.
 */
public final class BitmapPoolAdapter implements BitmapPool.Callbacks {
    private final BitmapCache delegate;

    public BitmapPoolAdapter(BitmapCache delegate) {
        this(delegate, null);
    }

    public BitmapPoolAdapter(BitmapCache delegate, ArrayPool arrayPool) {
        this.delegate = delegate;
    }

    /**
     * Arrays come from plain allocation in getIntArray and getByteArray, so there is nothing to
     * return them to.
     */
    @Override
    public void releaseIntArray(int[] array) {
        // Nothing to do
    }

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        delegate.put(bitmap);
    }

    @Override
    public void releaseByteArray(byte[] array) {
        // Nothing to do
    }

    /**
     * Each call allocates a new zero-filled array of exactly length elements; a negative length
     * throws NegativeArraySizeException.
     */
    @Override
    public byte[] getByteArray(int length) {
        return new byte[length];
    }

    @Override
    public int[] getIntArray(int length) {
        return new int[length];
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return delegate.get(width, height, config);
    }
}
