/*
 * Registers a cursor, through the given ContentResolver, for change notifications on several URIs
 * at once.
 */
package cursor;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public final class CursorNotificationSetter {
    public static void setNotificationUris(Cursor cursor, ContentResolver contentResolver, List<Uri> uris) {
        cursor.setNotificationUris(contentResolver, uris);
    }
}
