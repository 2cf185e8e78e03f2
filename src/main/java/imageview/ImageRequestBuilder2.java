/*
 * Fluent builder: each with-call returns the builder, and build() yields a TouchHandler.
 */
package imageview;

import android.net.Uri;

public interface ImageRequestBuilder2 {
    ImageRequestBuilder2 withListener(TouchHandler touchHandler);
    ImageRequestBuilder2 withUri(Uri uri);
    TouchHandler build();
}
