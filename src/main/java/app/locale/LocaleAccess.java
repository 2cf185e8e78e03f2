/*
 * Returns the Locale at a given index of an Android LocaleList.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleAccess {
    public static Locale localeAt(LocaleList list , int index) {
        return list.get(index);
    }
}
