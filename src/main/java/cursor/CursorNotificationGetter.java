/*
 * Returns the URIs this cursor is registered to watch for content changes.
 */
package cursor;

import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public final class CursorNotificationGetter {
    public static List<Uri> getNotificationUris(Cursor cursor) {
        return cursor.getNotificationUris();
    }
}
