/*
 * Builds the BitmapPool as a ReusingBitmapPool that draws bitmaps from poolFactory.getPool() and
 * wraps them with the given ResourceWrapper.
 */
package app.bitmap;

import pools.AdjustSecretFactory;

import wrappers.ResourceWrapper;

public class BitmapPoolFactory {
    public static BitmapPool create(AdjustSecretFactory poolFactory, com.facebook.imagepipeline.platform.h6W animatedFactory, ResourceWrapper fnCloseableReferenceFactory)
    {
        return new ReusingBitmapPool(poolFactory.getPool(), fnCloseableReferenceFactory);
    }

}
