/*
 * Static pass-through to ContentResolver.loadThumbnail for a content Uri and a target size.
 * Failures reach the caller as IOException, and the cancellation signal lets the load be
 * abandoned.
 */
package app.timeline2;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CancellationSignal;
import android.util.Size;

import java.io.IOException;

public final class ThumbnailLoader {

    public static Bitmap loadThumbnail(ContentResolver contentResolver, Uri uri, Size size, CancellationSignal cancellationSignal) throws IOException {
        return contentResolver.loadThumbnail(uri, size, cancellationSignal);
    }
}
