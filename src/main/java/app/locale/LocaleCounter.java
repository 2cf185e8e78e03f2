/*
 * Returns how many locales a LocaleList holds, using its size().
 */
package app.locale;

import android.os.LocaleList;

public final class LocaleCounter {
    public static int count(LocaleList list) {
        return list.size();
    }
}
