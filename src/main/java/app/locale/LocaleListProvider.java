/*
 * Exposes the system default LocaleList through one static method.
 */
package app.locale;

import android.os.LocaleList;

public final class LocaleListProvider {
    public static LocaleList getDefault() {
        return LocaleList.getDefault();
    }
}
